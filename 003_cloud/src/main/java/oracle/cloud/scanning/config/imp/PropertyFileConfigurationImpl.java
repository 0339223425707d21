/*
 * Checks the keys and values of a properties file against the entries of the PropertySetType given
 * to the constructor. For checkKey and checkValue, the first entry whose key pattern matches the
 * key decides the result and later entries are ignored. A key that no entry matches passes.
 * checkMissingKeys instead walks every entry and reports each includeMust entry that no supplied
 * key matches.
 */
package oracle.cloud.scanning.config.imp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.cloud.scanning.api.config.IPropertyFileConfiguration;
import oracle.cloud.scanning.api.config.MissingPropertyResult;
import oracle.cloud.scanning.api.config.Result;
import oracle.cloud.scanning.api.config.Util;
import oracle.cloud.scanning.types.PropertyKeyType;
import oracle.cloud.scanning.types.PropertySetType;

public class PropertyFileConfigurationImpl implements IPropertyFileConfiguration
{
    /**
     * All three checks read this rule set in prop.getProperty() list order, so the order of the
     * entries decides which entry wins when several key patterns match.
     */
    PropertySetType                     prop           = null;
    
    
    public PropertyFileConfigurationImpl(PropertySetType prop) {
        this.prop = prop;   
    }

    @Override
    public Result checkKey(String k) {
        for (PropertyKeyType key : prop.getProperty()) {
            if (ClassConfigurationImpl.matchesClass(key.getKey(), k)) {
                // A matched key is rejected when its entry has no values block, or has one whose
                // include and exclude lists are both empty. If either list has an entry, the key
                // itself is allowed and only its values are limited, by checkValue.
                if ((key.getValues() == null) || ((key.getValues().getExclude().isEmpty()) && (key.getValues().getInclude().isEmpty()))) {
                    // Without a values block, the message id and severity passed on are null.
                    return Util.keyNotAllowed(key.getValues() == null ? null : key.getValues().getMessageId(), (key.getValues() == null ? null : key.getValues().getSeverity()), k);
                }
                return Result.PASSED;
            }
        }
        return Result.PASSED;
    }


    @Override
    public List<MissingPropertyResult> checkMissingKeys(Collection<String> keys) {

        List<MissingPropertyResult> list = new ArrayList<MissingPropertyResult>();
        // A null collection is treated as empty, so every includeMust entry is then reported as
        // missing.
        if (keys == null) {
            keys = new ArrayList<String>();
        }
        for (PropertyKeyType key : prop.getProperty()) {
            if (key.getIncludeMust()) {
                if (!ClassConfigurationImpl.isAnyThingMatching(keys, key.getKey())) {
                    // Each missing entry adds one result, in entry order. The result carries the
                    // entry's key pattern, not a supplied key.
                    list.add(Util.keyMissing(key.getKey(), key.getValues() == null? null : key.getValues().getMessageId(), key.getValues() == null? null: key.getValues().getSeverity()));
                }

            }
        }
        return list;
    }

    @Override
    public Result checkValue(String key, String val) {
        for (PropertyKeyType k : prop.getProperty()) {
            if (ClassConfigurationImpl.matchesClass(k.getKey(), key)) {
                if (k.getValues() != null) {
                    // Include takes precedence. When both lists are set, the exclude list is never
                    // consulted, so the value passes only if it matches an include pattern.
                    if (!k.getValues().getInclude().isEmpty()) { 
                        if (FileConfigurationImpl.matchesPathList(k.getValues().getInclude(), val)) {
                            return Result.PASSED;
                        }
                        else {
                            return Util.valueNotAllowed(k.getValues().getMessageId(),k.getValues().getSeverity(), key, val);
                        }
                    }
                    else if (!k.getValues().getExclude().isEmpty()) {
                        // With only an exclude list, a value matching any exclude pattern is
                        // rejected and anything else passes.
                        if (FileConfigurationImpl.matchesPathList(k.getValues().getExclude(), val)) {
                            return Util.valueNotAllowed(k.getValues().getMessageId(),k.getValues().getSeverity(), key, val);
                        }
                        else {
                            return Result.PASSED;
                        }
                    }
                    else {
                        //tricky con-- note that there is no point in continuation
                        return Util.valueNotAllowed(k.getValues().getMessageId(),k.getValues().getSeverity(), key, val);
                    }
                }
                else {
                    // A matched key with no values block rejects every value, with a null message
                    // id and severity.
                    return Util.valueNotAllowed(null, null, key, val);
                }
            }
        }
        return Result.PASSED;
    }

}
