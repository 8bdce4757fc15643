package crash.message;

/** A crash report of a native (signal) crash. */
public class NativeCrashMessage extends CrashMessage {
}
