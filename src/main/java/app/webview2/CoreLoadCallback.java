package app.webview2;

/**
 * How loading the web core goes: its load states, then finished or an error.
 */
public interface CoreLoadCallback {
    void onCoreLoadFinished(boolean loaded);

    void onCoreLoadError(String error);

    void onLoadIdle();

    void onLoadPaused();

    void onLoadPending();

    void onLoadStarted();
}
