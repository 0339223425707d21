package oracle.cloudlogic.javaservice.utils;

import oracle.cloudlogic.javaservice.types.CommandType;
import oracle.cloudlogic.javaservice.types.NameValuePairType;

public class CommonUtils {

    /**
     * Sets the argument of that name on the command: the value of an argument already named so is
     * replaced, otherwise the argument is added after the others. A null value is kept as null.
     */
    public static void setArg(CommandType cmd, String name, String value) {
        // Only the first pair with that name is updated; any later duplicates keep their old
        // values.
        for (NameValuePairType pair : cmd.getArguments()) {
            // name must not be null. A pair whose own name is null never matches.
            if (name.equals(pair.getName())) {
                pair.setValue(value);
                return;
            }
        }
        NameValuePairType pair = new NameValuePairType();
        pair.setName(name);
        pair.setValue(value);
        cmd.getArguments().add(pair);
    }

}
