/*
 * Receives either raw bytes or a failure with a code and a message.
 */
package face.verify;

public interface ResultListener {
    void onBytesReceived(byte[] data);

    void onFailure(int errorCode, String errorMsg);
}
