package model;

/** A face verification started, for a business and its token. */
public class VerifyStartEvent {
    public final String bizCode;
    public final String token;

    public VerifyStartEvent(String bizCode, String token) {
        this.bizCode = bizCode;
        this.token = token;
    }
}
