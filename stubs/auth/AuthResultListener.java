// Stands in for the partner-app authorisation SDK's result listener (outside code): the SDK
// answers an authorisation request with exactly one of these calls.
package auth;

import authresponse.AuthResponse;

public interface AuthResultListener {
    /** The user authorised: the response carries the one-time auth code. */
    void onResponse(AuthResponse response);

    void onCancel();

    /** The authorisation failed. */
    void onOneKeyError(String extra, int errorCode, String errorMessage);
}
