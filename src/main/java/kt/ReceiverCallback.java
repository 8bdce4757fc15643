package kt;

/**
 * A feed detail host's status, as three values (A, B, C).
 */
public interface ReceiverCallback<A, B, C> {
}
