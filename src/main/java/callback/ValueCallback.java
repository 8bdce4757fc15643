package callback;

/**
 * The listener a KRN page host takes for its result (krn.router.degrade.KrnPageHost.setResultListener),
 * and an IM group request's: told the value it succeeded with.
 */
public interface ValueCallback<T> extends callbacks.BaseCallback {
    void onSuccess(T value);
}
