package installed;

/** A bundle installed on the device: its id and version. */
public class BundleInfo {
    public final String bundleId;
    public final int versionCode;

    public BundleInfo(String bundleId, int versionCode) {
        this.bundleId = bundleId;
        this.versionCode = versionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
