// Stands in for the IM SDK's message callback (not served by any registry): told the message an
// operation succeeded with.
package client;

public interface MessageCallback<T> {
    void onSuccess(T value);
}
