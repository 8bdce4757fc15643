/*
 * Callback contract that delivers a single untyped value to its implementer.
 */
package callback3;

public interface ValueCallback2 {
    void onValue(Object obj);
}
