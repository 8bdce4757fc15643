package biometric;

/**
 * A passed biometric authentication: the scene it was asked for.
 */
public class BiometricResult {
    public final String scene;
    /** For a dispatched check: its token, extra data, mode, status and the device's raw state. */
    public String token;
    public String extra;
    public int mode;
    public int status;
    public int state;

    public BiometricResult(String scene) {
        this.scene = scene;
    }

    @Override
    public String toString() {
        return "BiometricResult{scene=" + scene + "}";
    }
}
