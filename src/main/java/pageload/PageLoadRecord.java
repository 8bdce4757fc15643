/*
 * Holds the timings of one KRN page load as public fields that Gson writes under the JSON keys
 * named in each @SerializedName, so renaming a Java field leaves the report's keys unchanged. The
 * no-argument constructor leaves every field null or zero for the host to fill. The long
 * constructor copies each argument into its field in order, and takes the bundle id and component
 * name from the page context. Durations are TimeValue objects in milliseconds; the step marks and
 * the CPU and memory start values are plain longs.
 */
package pageload;

import com.google.gson.annotations.SerializedName;

import page.PageContext;

/**
 * The state record the eve SDK keeps for its host (no-argument form), and the record of one KRN
 * page load that the FMP report carries: its durations (t1 to t7), the step times, NSR state,
 * source, start type, app version and the perf-stats start values.
 */
public class PageLoadRecord {
    public String bundleId;
    public String componentName;
    public Object extra;
    @SerializedName("t1")
    public TimeValue mT1;
    @SerializedName("t2")
    public TimeValue mT2;
    @SerializedName("t3")
    public TimeValue mT3;
    @SerializedName("t4")
    public TimeValue mT4;
    @SerializedName("t5")
    public TimeValue mT5;
    @SerializedName("t6")
    public TimeValue mT6;
    @SerializedName("t7")
    public TimeValue mT7;
    public Object extra2;
    @SerializedName("flag")
    public int mFlag;
    @SerializedName("bundleLoadStart")
    public long mBundleLoadStart;
    @SerializedName("containerStart")
    public long mContainerStart;
    @SerializedName("engineStart")
    public long mEngineStart;
    @SerializedName("jsStart")
    public long mJsStart;
    @SerializedName("jsEnd")
    public long mJsEnd;
    @SerializedName("nativeModuleStart")
    public long mNativeModuleStart;
    @SerializedName("nativeModuleEnd")
    public long mNativeModuleEnd;
    @SerializedName("baseBundleStart")
    public long mBaseBundleStart;
    @SerializedName("baseBundleEnd")
    public long mBaseBundleEnd;
    @SerializedName("businessBundleStart")
    public long mBusinessBundleStart;
    @SerializedName("businessBundleEnd")
    public long mBusinessBundleEnd;
    @SerializedName("nsrState")
    public int mNsrState;
    @SerializedName("nsrTime")
    public TimeValue mNsrTime;
    @SerializedName("nsrInteractiveTime")
    public TimeValue mNsrInteractiveTime;
    @SerializedName("sourceType")
    public String mSourceType;
    @SerializedName("startType")
    public String mStartType;
    @SerializedName("appVersion")
    public String mAppVersion;
    @SerializedName("cpuStartTime")
    public long mCpuStartTime;
    @SerializedName("memoryUsageStart")
    public long mMemoryUsageStart;

    public PageLoadRecord() {
    }

    public PageLoadRecord(PageContext pageContext, Object extra, TimeValue t1, TimeValue t2, TimeValue t3,
            TimeValue t4, TimeValue t5, TimeValue t6, TimeValue t7, Object extra2, int flag, long bundleLoadStart,
            long containerStart, long engineStart, long jsStart, long jsEnd, long nativeModuleStart,
            long nativeModuleEnd, long baseBundleStart, long baseBundleEnd, long businessBundleStart,
            long businessBundleEnd, int nsrState, TimeValue nsrTime, TimeValue nsrInteractiveTime,
            String sourceType, String startType, String appVersion, long cpuStartTime, long memoryUsageStart) {
        // Only the two names come from the page context; a null context leaves them null and every
        // other argument is still copied.
        if (pageContext != null) {
            bundleId = pageContext.getBundleId();
            componentName = pageContext.getComponentName();
        }
        this.extra = extra;
        mT1 = t1;
        mT2 = t2;
        mT3 = t3;
        mT4 = t4;
        mT5 = t5;
        mT6 = t6;
        mT7 = t7;
        this.extra2 = extra2;
        mFlag = flag;
        mBundleLoadStart = bundleLoadStart;
        mContainerStart = containerStart;
        mEngineStart = engineStart;
        mJsStart = jsStart;
        mJsEnd = jsEnd;
        mNativeModuleStart = nativeModuleStart;
        mNativeModuleEnd = nativeModuleEnd;
        mBaseBundleStart = baseBundleStart;
        mBaseBundleEnd = baseBundleEnd;
        mBusinessBundleStart = businessBundleStart;
        mBusinessBundleEnd = businessBundleEnd;
        mNsrState = nsrState;
        mNsrTime = nsrTime;
        mNsrInteractiveTime = nsrInteractiveTime;
        mSourceType = sourceType;
        mStartType = startType;
        mAppVersion = appVersion;
        mCpuStartTime = cpuStartTime;
        mMemoryUsageStart = memoryUsageStart;
    }

    /** The first-meaningful-paint duration. */
    public TimeValue getT3() {
        // Returns the stored object as is, so it is null when no t3 was given.
        return mT3;
    }

    /** The durations, one per line, for the debug toast. */
    public String toDebugString() {
        // Reads mT1, mT2, mT3 and mT5, which must be non-null; t4, t6 and t7 are left out. With
        // bundle b, component c and t1, t2, t3, t5 of 10, 20, 30, 50, the text is b/c followed by
        // t1 = 10, t2 = 20, t3 = 30 and t5 = 50, each on its own CRLF-separated line. A null name
        // prints as null.
        return bundleId + "/" + componentName + "\r\nt1 = " + mT1.getValue() + "\r\nt2 = " + mT2.getValue()
                + "\r\nt3 = " + mT3.getValue() + "\r\nt5 = " + mT5.getValue();
    }
}
