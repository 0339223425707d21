package sun.reflect;

/**
 * Stand-in for the JDK 8 class of this name, which JDK 17 no longer has. Only the member the
 * scanner calls is here. The package belongs to the jdk.unsupported module, so this class is seen
 * only when the JVM is started with --patch-module jdk.unsupported=... naming its jar.
 */
public class Reflection {

    /**
     * Returns the class of the method that is depth frames up the stack, with JDK 8's counting:
     * 0 is this class, 1 the caller of this method, 2 its caller and so on. Reflective invocation
     * frames are not counted. Returns null past the end of the stack.
     */
    public static Class<?> getCallerClass(int depth) {
        Class<?>[] stack = new StackReader().read();
        // stack[0] is StackReader.read and stack[1] this method, so depth 0 is stack[1].
        int index = depth + 1;
        if (depth < 0 || index >= stack.length) {
            return null;
        }
        return stack[index];
    }

    /**
     * Reads the classes on the stack through SecurityManager.getClassContext, which has them in
     * Java 8's API and leaves out reflection frames; it is never installed.
     */
    private static final class StackReader extends SecurityManager {

        Class<?>[] read() {
            return getClassContext();
        }
    }
}
