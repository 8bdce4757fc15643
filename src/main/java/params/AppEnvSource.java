package params;

/** The environment the app runs against, as sent with requests. */
public interface AppEnvSource {

    String getAppEnv();
}
