package biometric;

/**
 * A passed biometric authentication: the scene it was asked for.
 */
public class BiometricResult {
    public final String scene;

    public BiometricResult(String scene) {
        this.scene = scene;
    }

    @Override
    public String toString() {
        return "BiometricResult{scene=" + scene + "}";
    }
}
