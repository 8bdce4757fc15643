package app.feed.ui2;

import app.factory.FactoryImpl;

/**
 * Foreground task
 */
public interface ForegroundTask extends FactoryImpl {

    /**
     * Prepares task
     */
    void prepare();

    /**
     * Called when task enters foreground
     */
    void onForeground();

    /**
     * Runs task
     */
    void run();
}
