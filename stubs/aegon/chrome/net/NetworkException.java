package aegon.chrome.net;

import java.io.IOException;

/**
 * Stand-in for the Aegon network stack's network failure (its native library is not available):
 * the exception that a request fails with, carrying the HTTP-level error code and the network
 * stack's internal error code.
 */
public class NetworkException extends IOException {
    private final int errorCode;
    private final int cronetInternalErrorCode;

    public NetworkException(String message, int errorCode, int cronetInternalErrorCode) {
        super(message);
        this.errorCode = errorCode;
        this.cronetInternalErrorCode = cronetInternalErrorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getCronetInternalErrorCode() {
        return cronetInternalErrorCode;
    }
}
