package app.prefetch.config;

/**
 * The prefetch processor config that the prefetch manager parses and hands on: the raw JSON of
 * each section as the config arrives, and the sections parsed from it.
 */
public class PrefetchConfig {
    public String mGlobalConfigString;
    public String mP2spConfigString;
    public String mCommonStrategyString;
    public String mCustomStrategyString;
    /** Sections used instead of the regular ones while the user's VV count is in mLowVVThreshold. */
    public long[] mLowVVThreshold;
    public String mLowVVGlobalConfigString;
    public String mLowVVCommonStrategyString;
    public String mLowVVCustomStrategyString;
    public HodorInitConfig mHodorInitConfig;

    public GlobalConfig globalConfig;
    public GlobalConfig lowVvGlobalConfig;
    public P2spConfig p2spConfig;
    public CommonStrategy commonStrategy;
    public CommonStrategy lowVvCommonStrategy;
    public CustomStrategy customStrategy;
    public CustomStrategy lowVvCustomStrategy;

    public boolean testLogEnabled;
    public boolean p2spLibDownloaded;
}
