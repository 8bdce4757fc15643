package callback;

/**
 * Told how a message sent through the IM plugin ended.
 */
public interface SendMessageCallback {
}
