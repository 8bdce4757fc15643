package app.prefetch.config;

import com.google.gson.annotations.SerializedName;

/**
 * The prefetch processor config that the prefetch manager parses and hands on: the raw JSON of
 * each section as the config arrives, and the sections parsed from it.
 */
public class PrefetchConfig {
    @SerializedName("globalConfigString")
    public String mGlobalConfigString;
    @SerializedName("p2spConfigString")
    public String mP2spConfigString;
    @SerializedName("commonStrategyString")
    public String mCommonStrategyString;
    @SerializedName("customStrategyString")
    public String mCustomStrategyString;
    /** Sections used instead of the regular ones while the user's VV count is in mLowVVThreshold. */
    @SerializedName("lowVVThreshold")
    public long[] mLowVVThreshold;
    @SerializedName("lowVVGlobalConfigString")
    public String mLowVVGlobalConfigString;
    @SerializedName("lowVVCommonStrategyString")
    public String mLowVVCommonStrategyString;
    @SerializedName("lowVVCustomStrategyString")
    public String mLowVVCustomStrategyString;
    @SerializedName("hodorInitConfig")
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
