package share;

import config.EnvConfig;
import env.AppEnvironment;
import network.keyconfig.BaseConfig;

/**
 * What the share and request layers read of the running app (IOC plugin -2022758256): its version
 * code, whether it talks to the test servers, and the key config last received.
 */
public class ShareRuntimeHolder {

    /** The key config last received from the server, null before the first. */
    public static volatile BaseConfig config;

    public int getVersion() {
        return AppEnvironment.VERSION_CODE;
    }

    public boolean isTestEnvironment() {
        return EnvConfig.isStaging();
    }

    public BaseConfig getConfig() {
        return config;
    }
}
