package apiconfig;

/** The request-degrade part of the key config: whether degrading is switched on. */
public class DegradeConfig {
    public boolean mEnabled;

    public boolean isEnabled() {
        return mEnabled;
    }
}
