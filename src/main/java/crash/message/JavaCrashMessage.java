package crash.message;

/** A crash report of an uncaught Java exception. */
public class JavaCrashMessage extends CrashMessage {
}
