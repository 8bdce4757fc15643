/*
 * Logger for the FeedModel module, shared as a single instance through the holder class, which the
 * JVM initializes on the first getInstance call.
 */
package feedmodel;

import logging.ModuleLogger;

public final class FeedModelLog extends ModuleLogger {
    public FeedModelLog() {
        super("FeedModel", false);
    }

    public static final class SingletonHolder {
        public static final FeedModelLog INSTANCE = new FeedModelLog();
    }

    public static FeedModelLog getInstance() {
        return SingletonHolder.INSTANCE;
    }

}
