// Stands in for the IM SDK's base callback (not served by any registry): told that an IM request
// failed, with the server's (or the SDK's) error code and message.
package callbacks;

public interface BaseCallback {
    void onError(int errorCode, String errorMessage);
}
