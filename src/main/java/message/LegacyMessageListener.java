package message;

/**
 * Told how a message sent through the old share path ended.
 */
public interface LegacyMessageListener {
}
