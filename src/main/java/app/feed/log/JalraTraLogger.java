/*
 * Process-wide BaseLogger singleton, built with a fixed tag and a false flag.
 */
package app.feed.log;

import logging.BaseLogger;

public final class JalraTraLogger extends BaseLogger {

    /**
     * Private, so the holder's INSTANCE is the only instance.
     */
    private JalraTraLogger() {
        super("KsJalraTra", false);
    }

    public static JalraTraLogger getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // Holder: lazy-init singleton
    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, normally by getInstance; JVM class
         * initialization makes this thread-safe without locks.
         */
        public static final JalraTraLogger INSTANCE = new JalraTraLogger();
    }
}
