package crash.message;

/**
 * One crash report as the crash monitor uploads it: what went wrong, where and when, and the app's
 * state at the time (filled by crash.report.CrashInfoCollector).
 */
public class CrashMessage {
    public String mProcessName;
    public String mThreadName;
    public long mCrashTime;
    public String mPackageName;
    public String mVersionName;
    public String mDevice;
    public String mExceptionMessage;
    public String mCrashDetail = "";
    public String mExtraInfo;
    public String mCurrentActivity;
    public String mIsAppOnForeground;
    public String mCustomMsg;
    public String mRobustInfo;
    public String mLaunched;
    public long mUsageTimeMills;
    /** The crash's log uuid; "Unknown" until known. */
    public String mLogUUID = "Unknown";
    public String mJavaBacktrace;
    /** Errors met while the report was built. */
    public String mErrorMessage = "";
    public String mMemoryInfo;
    public String mDumpsys;
}
