package app.config;

/**
 * Names the registration of the config adapters (ABConfig, PhoneLevelConfig) in GsonRegistry, for the patch hook.
 */
public final class ConfigAdapterRegistration {

    private ConfigAdapterRegistration() {
    }
}
