package logmodel;

/** One log line handed to the ad-log collector scripts: tag, level, message and throwable. */
public class LogMessage {
    public final String tag;
    public final String level;
    public final String msg;
    public final Throwable throwable;

    public LogMessage(String tag, String level, String msg, Throwable throwable) {
        this.tag = tag;
        this.level = level;
        this.msg = msg;
        this.throwable = throwable;
    }

    public String getTag() {
        return tag;
    }

    public String getLevel() {
        return level;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
