/*
 * java.lang.MatchException (Java 21) for a Java 17 runtime: Places 6.x bytecode names it in the
 * default branches of its switches. Not part of the app: the build compiles it on its own into
 * target/patch/java.base, and the test JVM takes it with --patch-module java.base=...
 */
package java.lang;

public final class MatchException extends RuntimeException {

    public MatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
