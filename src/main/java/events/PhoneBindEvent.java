package events;

/** Told on the app bus when the signed-in user has bound a mobile number. */
public class PhoneBindEvent {
    public final String countryCode;
    public final String mobile;

    public PhoneBindEvent(String countryCode, String mobile) {
        this.countryCode = countryCode;
        this.mobile = mobile;
    }
}
