package oaid;

/**
 * Receives the OAID that a supplier read, or why it could not be read.
 */
public interface OaidCallback {

    void onSuccess(String oaid);

    void onError(String message);
}
