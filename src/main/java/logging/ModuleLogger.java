package logging;

import android.util.Log;

/**
 * A module's logger: each line goes out under the module's tag as "tag: message", at the level of
 * the method called, with the throwable's stack trace when one is given.
 */
public class ModuleLogger extends BaseLogger {
    public ModuleLogger(String tag, boolean debugOnly) {
        super(tag, debugOnly);
    }

    public void verbose(String tag, String msg, Throwable t) {
        write(Log.VERBOSE, tag, msg, t);
    }

    public void debug(String tag, String msg, Throwable t) {
        write(Log.DEBUG, tag, msg, t);
    }

    public void info(String tag, String msg, Throwable t) {
        write(Log.INFO, tag, msg, t);
    }

    /** An info line; any args follow the message. */
    public void info(String tag, String msg, Object... args) {
        write(Log.INFO, tag, withArgs(msg, args), null);
    }

    /** An error line for the throwable, under the tag; any args follow. */
    public void exception(String tag, Throwable t, Object... args) {
        write(Log.ERROR, tag, withArgs("", args), t);
    }

    /** The same info line, under the name the post loggers call. */
    public void logInfo(String tag, String msg) {
        info(tag, msg, new Object[0]);
    }

    /** The same error line, under the name the post loggers call. */
    public void logError(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    /** A debug line holding a stack trace. */
    public void logStackTrace(String tag, String trace) {
        debug(tag, trace, null);
    }

    public void warn(String tag, String msg, Throwable t) {
        write(Log.WARN, tag, msg, t);
    }

    public void error(String tag, String msg, Throwable t) {
        write(Log.ERROR, tag, msg, t);
    }

    private static String withArgs(String msg, Object[] args) {
        return args == null || args.length == 0 ? msg : msg + " " + java.util.Arrays.toString(args);
    }

    private void write(int priority, String tag, String msg, Throwable t) {
        Log.println(priority, this.tag, t == null ? tag + ": " + msg : tag + ": " + msg + "\n" + Log.getStackTraceString(t));
    }
}
