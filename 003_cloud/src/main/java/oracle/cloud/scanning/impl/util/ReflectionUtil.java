/*
 * Guards reflective calls behind a caller check. Every invoke, invokeStatic, instantiate and
 * getClasses path runs checkStackDepth first. That check walks the stack past this class, rejects
 * any caller outside the oracle.cloud.jcs. and oracle.cloud.scanning. packages, and then confirms
 * the security manager captured at class load is still installed. The convenience overloads derive
 * parameter types from the argument objects through getClasses and funnel into the full overloads.
 * Those overloads swap the thread context class loader only for the call and unwrap
 * InvocationTargetException. Violations go to a reflectively loaded WebLogic NonCatalogLogger when
 * one is present, and otherwise to standard output.
 */
package oracle.cloud.scanning.impl.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.logging.Logger;

import sun.reflect.Reflection;

public class ReflectionUtil {

    /**
     * Stays null when the WebLogic logger cannot be loaded or built. log, logRedAlert, alert and
     * alertThrowable test it to choose between that logger and standard output, or to skip
     * logging.
     */
    private static Method errorMethod = null;
    private static final Logger logger = Logger.getLogger(ReflectionUtil.class.getName());
    /**
     * Captured once at class initialization, so checkSecurityManager can tell whether the manager
     * was removed afterwards.
     */
    private static final SecurityManager securityManager = System.getSecurityManager();
    private static Object nonCatalogLogger = null;
    private static Object nonCatalogLoggerRedAlert = null;

    static {
        // The logger is resolved by name, so this class loads without WebLogic on the classpath; a
        // missing class is ignored silently. errorMethod is assigned last, so any failure here
        // leaves it null and logging falls back to standard output.
        try {
            Class nonCatalogLoggerClass = Class.forName("weblogic.logging.NonCatalogLogger");
            nonCatalogLogger = nonCatalogLoggerClass.getConstructor(String.class).newInstance("JCSSecurity");
            nonCatalogLoggerRedAlert = nonCatalogLoggerClass.getConstructor(String.class).newInstance("JCSSecurityRedAlert");
            errorMethod = nonCatalogLoggerClass.getMethod("error", String.class, Throwable.class);
        } catch (ClassNotFoundException cl) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fails only when a manager existed at class load and none is installed now, so a JVM started
     * without one always passes. The red-alert logger gets the report before the exception is
     * thrown.
     */
    public static void checkSecurityManager() {
        if (System.getSecurityManager() == null && securityManager != null) {
            AccessControlException ac = new AccessControlException("JCS Security sandbox is broken. Current Security Manager = " + System.getSecurityManager()
                    + " Original = " + securityManager);
            logRedAlert(ac.getMessage(), ac);
            throw ac;
        }
    }

    /**
     * Rejects the call unless the first frame outside ReflectionUtil belongs to a class in the
     * oracle.cloud.jcs. or oracle.cloud.scanning. packages, then runs checkSecurityManager.
     */
    public static void checkStackDepth() {

        // The stack walk runs privileged and returns null to allow the call, or the offending
        // class to deny it.
        Class caller = AccessController.doPrivileged(new PrivilegedAction<Class>() {
            public Class run() {
                try {
                    // Climbs from a few frames up until it reaches a ReflectionUtil frame. The for
                    // loop then skips any further ReflectionUtil frames, such as an overload
                    // calling the full invoke, so cls ends at the first outside caller.
                    int depth = 4;
                    Class cls = null;
                    do {
                        cls = Reflection.getCallerClass(depth);
                        depth++;
                    } while (cls != ReflectionUtil.class);
                    for (cls = Reflection.getCallerClass(depth); cls == ReflectionUtil.class; cls = Reflection.getCallerClass(depth)) {
                        depth++;
                    }
                    //callers from the trusted jcs and scanning packages are allowed
                    if (cls.getName().startsWith("oracle.cloud.jcs.") || cls.getName().startsWith("oracle.cloud.scanning.")) {
                        return null;
                    }

                    return cls;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any failure during the walk returns ReflectionUtil.class, which is non-null and
                // therefore denies the call.
                return ReflectionUtil.class;
            }
        });

        if (caller != null) {
            AccessControlException ac = new AccessControlException("Caller " + caller.getName() + "  not allowed to call this method.");
            log(ac.getMessage(), ac);
            throw ac;
        }
        checkSecurityManager();
    }

    public static Object invoke(Object obj, String method) throws Throwable {
        //a single null argument makes getClasses return null, which selects the no-argument method
        return invoke(obj, method, new Object[]{null});
    }

    public static Object invoke(Object obj, String method, Object nonNull) throws Throwable {
        return invoke(obj, method, new Object[]{nonNull});
    }

    public static Object invoke(Object obj, String method, Class cls, Object arg) throws Throwable {
        return invoke(obj, method, new Class[]{cls}, new Object[]{arg});
    }

    public static Object invoke(Object obj, String method, Object[] nonNulls, ClassLoader loader) throws Throwable {
        Class[] classes = getClasses(nonNulls);
        // When getClasses returns null for a lone null argument, the values are dropped too, so
        // the no-argument method is looked up and called with no arguments.
        if (classes == null) {
            nonNulls = null;
        }
        return invoke(obj, method, classes, nonNulls, loader);
    }

    public static Object invoke(Object obj, String method, Object[] nonNulls) throws Throwable {
        Class[] classes = getClasses(nonNulls);
        if (classes == null) {
            nonNulls = null;
        }
        return invoke(obj, method, classes, nonNulls);
    }

    public static Object invoke(Object obj, String methodName, Class[] argTypes, Object[] nonNulls) throws Throwable {
        return invoke(obj, methodName, argTypes, nonNulls, null);
    }

    /**
     * getMethod finds only public methods, inherited ones included, and matches parameter types
     * exactly. So types built by getClasses from an ArrayList argument will not find a parameter
     * declared as List, nor will an Integer find an int.
     */
    public static Object invoke(Object obj, String methodName, Class[] argTypes, Object[] nonNulls, ClassLoader loader) throws Throwable {
        checkStackDepth();
        if (obj == null) {
            throw new Exception("Object cant be null;");
        }
        // The context loader is switched only for the call and restored in finally, even when the
        // target throws.
        ClassLoader original = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = original;
        }
        try {
            Thread.currentThread().setContextClassLoader(loader);
            Class cls = obj.getClass();
            Method method = cls.getMethod(methodName, argTypes);
            return method.invoke(obj, nonNulls);
        } catch (InvocationTargetException it) {
            throw it.getCause();
        } catch (Throwable t) {
            throw new Exception("Invocation failed:", t);
        } finally {
            Thread.currentThread().setContextClassLoader(original);

        }
    }

    public static Object invokeStatic(String clsStr, String method, Object[] nonNulls) throws Throwable {
        Class[] classes = getClasses(nonNulls);
        if (classes == null) {
            nonNulls = null;
        }
        return invokeStatic(clsStr, method, classes, nonNulls);
    }

    public static Object invokeStatic(String clsStr, String method, Object[] nonNulls, ClassLoader loader) throws Throwable {
        Class[] classes = getClasses(nonNulls);
        if (classes == null) {
            nonNulls = null;
        }
        return invokeStatic(clsStr, method, classes, nonNulls, loader);
    }

    /**
     * Maps each argument to its runtime class, with null mapping to Object: for example {"a",
     * null} gives {String, Object}. A single null argument instead yields null, meaning no
     * parameters; a null array yields null, and an empty array yields an empty one.
     */
    public static Class[] getClasses(Object[] objs) throws Exception {
        checkStackDepth();
        if (objs == null) {
            return null;
        }
        Class[] classes = new Class[objs.length];
        int i = 0;
        for (Object obj : objs) {
            if (obj == null) {
                if (objs.length == 1) //a lone null argument means no arguments; otherwise null matches java.lang.Object
                {
                    classes = null;
                } else {
                    classes[i] = java.lang.Object.class;
                }
            } else {
                classes[i] = obj.getClass();
            }
            i++;
        }
        return classes;
    }

    public static Object invokeStatic(String clsStr, String methodName, Class[] argTypes, Object[] nonNulls) throws Throwable {
        return invokeStatic(clsStr, methodName, argTypes, nonNulls, null);
    }

    /**
     * Unlike invoke, class loading, method lookup and the static check happen before the try
     * block, so their exceptions reach the caller unwrapped and the context loader has not been
     * changed yet. When no loader is given and there is no context loader, Class.forName is used.
     */
    public static Object invokeStatic(String clsStr, String methodName, Class[] argTypes, Object[] nonNulls, ClassLoader loader) throws Throwable {
        checkStackDepth();
        ClassLoader original = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = original;
        }
        Class cls = (loader != null) ? loader.loadClass(clsStr) : Class.forName(clsStr);
        Method method = cls.getMethod(methodName, argTypes);
        if (!Modifier.isStatic(method.getModifiers())) {
            throw new Exception("Not a static method ..." + methodName + " of " + clsStr);
        }
        try {
            Thread.currentThread().setContextClassLoader(loader);
            return method.invoke(null, nonNulls);
        } catch (InvocationTargetException it) {
            throw it.getCause();
        } catch (Throwable t) {
            throw t;
        } finally {
            Thread.currentThread().setContextClassLoader(original);

        }
    }

    public static Object instantiate(String clsStr) throws Throwable {
        return instantiate(clsStr, (ClassLoader) null);
    }

    public static Object instantiate(String clsStr, Object[] nonNulls) throws Throwable {
        Class[] classes = getClasses(nonNulls);
        if (classes == null) {
            nonNulls = null;
        }
        return instantiate(clsStr, classes, nonNulls);
    }

    public static Object instantiate(String clsStr, Class[] classes, Object[] values) throws Throwable {
        return instantiate(clsStr, classes, values, null);
    }

    /**
     * Requires a public constructor whose parameter types exactly match classes; an exception
     * thrown by the constructor itself is rethrown unwrapped.
     */
    public static Object instantiate(String clsStr, Class[] classes, Object[] values, ClassLoader loader) throws Throwable {
        checkStackDepth();

        ClassLoader original = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = original;
        }
        Class cls = loader.loadClass(clsStr);
        Constructor con = cls.getConstructor(classes);
        try {
            Thread.currentThread().setContextClassLoader(loader);
            return con.newInstance(values);
        } catch (InvocationTargetException it) {

            throw it.getCause();

        } catch (Throwable t) {
            throw t;
        } finally {
            Thread.currentThread().setContextClassLoader(original);

        }
    }

    /**
     * Same flow as the four-argument form, but always looks up the public no-argument constructor.
     */
    public static Object instantiate(String clsStr, ClassLoader loader) throws Throwable {
        checkStackDepth();

        ClassLoader original = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = original;
        }
        Class cls = loader.loadClass(clsStr);
        Constructor con = cls.getConstructor();
        try {
            Thread.currentThread().setContextClassLoader(loader);
            return con.newInstance();
        } catch (InvocationTargetException it) {
            throw it.getCause();
        } catch (Throwable t) {
            throw t;
        } finally {
            Thread.currentThread().setContextClassLoader(original);

        }
    }

    /**
     * Logs only when the WebLogic logger was found, and otherwise prints nothing. It returns the
     * same exception, so a caller can write throw alert(ac, id).
     */
    public static AccessControlException alert(AccessControlException ac, String policyId) {
        if (errorMethod != null) {
            log("Policy " + policyId + " violated." + ac.getMessage(), ac);
        }

        return ac;
    }

    /**
     * Only AccessControlException instances are logged; any other throwable is returned unlogged.
     */
    public static Throwable alertThrowable(Throwable ac, String policyId) throws Throwable {
        if (ac instanceof AccessControlException && errorMethod != null) {
            log("Policy " + policyId + " violated." + ac.getMessage(), ac);
        }

        return ac;
    }

    /**
     * Exceptions from the reflective logging call are printed rather than propagated, so a logging
     * failure does not replace the exception the caller is about to throw.
     */
    public static void log(String message, Throwable t) {
        try {
            if (errorMethod != null) {
                errorMethod.invoke(nonCatalogLogger, message, t);
            } else {
                System.out.println(message);
                t.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as log, but routes to the red-alert logger instance, which checkSecurityManager uses
     * when the manager has been removed.
     */
    private static void logRedAlert(String message, Throwable t) {
        try {
            if (errorMethod != null) {
                errorMethod.invoke(nonCatalogLoggerRedAlert, message, t);
            } else {
                System.out.println(message);
                t.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
