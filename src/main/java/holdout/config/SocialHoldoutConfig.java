package holdout.config;

/** The remote social holdout config: whether the social holdout (SolteDor) is on. */
public class SocialHoldoutConfig {
    public boolean enableSolteDor;

    @Override
    public String toString() {
        return "SocialHoldoutConfig{enableSolteDor=" + enableSolteDor + "}";
    }
}
