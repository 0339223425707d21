package oracle.cloudlogic.javaservice.common.clibase.provider;

import java.lang.reflect.InvocationTargetException;

import oracle.cloudlogic.javaservice.common.clibase.executor.CliExecutor;

/**
 * Makes the executor of a command, a new one for every run. The executor class is created
 * through its public no-argument constructor, or through the public constructor taking one
 * argument of ctorArgType when that is given.
 */
public class CliExecutorProvider<T extends CliExecutor> {

    private final Class<T> execClass;
    private final Class<?> ctorArgType;
    private final Object ctorArg;

    public CliExecutorProvider(Class<T> execClass) {
        this(execClass, null, null);
    }

    public CliExecutorProvider(Class<T> execClass, Class<?> ctorArgType, Object ctorArg) {
        this.execClass = execClass;
        this.ctorArgType = ctorArgType;
        this.ctorArg = ctorArg;
    }

    public Class<T> getExecClass() {
        return execClass;
    }

    public T createExecutor() throws Exception {
        try {
            // When a type is given, the argument may be null; the constructor is still found by
            // the type.
            if (ctorArgType == null) {
                return execClass.getConstructor().newInstance();
            }
            // getConstructor matches the parameter type exactly. A constructor declared with a
            // supertype of ctorArgType is not found and NoSuchMethodException is thrown.
            return execClass.getConstructor(ctorArgType).newInstance(ctorArg);
        } catch (InvocationTargetException e) {
            // A failing constructor is reported with its own exception, not the reflective wrapper.
            if (e.getCause() instanceof Exception) {
                // Checked and unchecked exceptions are rethrown unchanged. An Error cause stays
                // wrapped in the InvocationTargetException.
                throw (Exception)e.getCause();
            }
            throw e;
        }
    }
}
