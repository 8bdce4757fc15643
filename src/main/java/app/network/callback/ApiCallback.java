package app.network.callback;

/** The answer of one middleware API request: the parsed model, or why it failed. */
public interface ApiCallback {
    void onSuccess(Object data);

    void onError(Throwable throwable);
}
