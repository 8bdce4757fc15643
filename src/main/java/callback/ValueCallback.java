package callback;

/**
 * The listener a KRN page host takes for its result (krn.router.degrade.KrnPageHost.setResultListener).
 */
public interface ValueCallback<T> {
}
