package sharecallback;

/**
 * Told how a share request to an IM target ended.
 */
public interface ShareCallback {
}
