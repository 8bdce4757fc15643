/*
 * Logger for the "FrameworkWebview" module, shared as a lazily created singleton through a holder
 * class.
 */
package app.tracking;

import logging.ModuleLogger;

public final class FrameworkWebviewManager extends ModuleLogger {

    public FrameworkWebviewManager() {
        super("FrameworkWebview", false);
    }

    /**
     * The holder class is loaded on first getInstance call, creating the single instance then.
     */
    public static final class SingletonHolder {
        public static final FrameworkWebviewManager INSTANCE = new FrameworkWebviewManager();
    }

    public static FrameworkWebviewManager getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
