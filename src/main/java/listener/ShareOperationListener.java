package listener;

/**
 * Told how a chat share ended.
 */
public interface ShareOperationListener {
}
