/*
 * Provides a shared tag named KLogLabelTag, created when the nested holder class is first used by
 * getInstance.
 */
package app.util3;

import app.tag.BaseTag;

public class LogLabelTag extends BaseTag{
    public LogLabelTag() {
        super("KLogLabelTag", false);
    }

    public static LogLabelTag getInstance() {
        return LogLabelTagHolder.instance;
    }

    public static final class LogLabelTagHolder {
        public static final LogLabelTag instance = new LogLabelTag();
    }
}
