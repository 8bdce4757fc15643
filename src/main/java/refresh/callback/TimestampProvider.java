/*
 * Supplies a long timestamp value through a single getter.
 */
package refresh.callback;

public interface TimestampProvider {
    long getTimestamp();
}
