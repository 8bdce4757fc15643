package status;

/**
 * Told how the status of a sent message changed.
 */
public interface MessageStatusCallback {
}
