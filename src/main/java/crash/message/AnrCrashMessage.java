package crash.message;

/** A crash report of an ANR (the main thread not responding). */
public class AnrCrashMessage extends CrashMessage {
}
