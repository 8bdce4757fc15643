package liveplayer;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The page's bundle and session as the live player module sends it (as JSON, "commonInfo") with
 * each player session.
 */
public class BundleInfo {
    public String bundleId;
    public String moduleName;
    public String pageURL;
    public String sessionUUID;
    public String ksLivePlayerVersion;

    /**
     * The module's all-defaults form: each argument whose bit is set in mask takes its default
     * (null or 0); 131071 sets all seventeen.
     */
    public BundleInfo(String bundleId, String moduleName, String pageURL, int versionCode, String a, String b,
            String c, String d, int e, int f, int g, int h, String sessionUUID, String ksLivePlayerVersion,
            String i, String j, String k, int mask, DefaultConstructorMarker marker) {
        this.bundleId = (mask & 1) != 0 ? null : bundleId;
        this.moduleName = (mask & 2) != 0 ? null : moduleName;
        this.pageURL = (mask & 4) != 0 ? null : pageURL;
        this.sessionUUID = (mask & 4096) != 0 ? null : sessionUUID;
        this.ksLivePlayerVersion = (mask & 8192) != 0 ? null : ksLivePlayerVersion;
    }
}
