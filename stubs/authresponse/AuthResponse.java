// Stands in for the partner-app authorisation SDK's answer (outside code): the auth code that the
// login server exchanges for the user's tokens.
package authresponse;

public class AuthResponse {
    private final String code;

    public AuthResponse(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
