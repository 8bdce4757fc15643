package app.plugin.update;

/**
 * Tells whether the app version or the system build changed since it was last saved.
 */
public interface VersionChecker {

    boolean isVersionChanged();

    void saveVersion();

    boolean isFingerprintChanged();

    void saveFingerprint();
}
