package verifyevent;

/** A biometric check was asked for: its token, mode (1 enable, 2 evaluate) and the state found. */
public class BiometricCheckEvent {
    public final String token;
    public final int mode;
    public final int state;

    public BiometricCheckEvent(String token, int mode, int state) {
        this.token = token;
        this.mode = mode;
        this.state = state;
    }
}
