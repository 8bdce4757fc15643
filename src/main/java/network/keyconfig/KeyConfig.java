package network.keyconfig;

import apiconfig.DegradeConfig;

import feature.FeatureConfig;

/** The key config the server sends the app at start, login and logout. */
public class KeyConfig {
    public BaseConfig mBaseConfig;
    public FeatureConfig mFeatureConfig;
    public DegradeConfig mDegradeConfig;
    public int mRetryTimes;
    public int mVersion;
}
