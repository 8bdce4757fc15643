package app.loading;

/**
 * Told when a load starts, finishes or fails.
 */
public interface LoadingListener {

    void onLoadStart();

    void onLoadFinish();

    void onLoadError(Throwable throwable);
}
