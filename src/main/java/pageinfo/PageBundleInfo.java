package pageinfo;

/** The bundle of a KRN page: bundle id, component, version code and bundle version. */
public class PageBundleInfo {
    public final String bundleId;
    public final String componentName;
    public final int versionCode;
    public final String bundleVersion;

    public PageBundleInfo(String bundleId, String componentName, int versionCode, String bundleVersion) {
        this.bundleId = bundleId;
        this.componentName = componentName;
        this.versionCode = versionCode;
        this.bundleVersion = bundleVersion;
    }
}
