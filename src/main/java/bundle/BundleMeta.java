package bundle;

import java.util.ArrayList;
import java.util.List;

/** A bundle to download as the server describes it: id, version, url, md5, local path, sub-assets. */
public class BundleMeta {
    public String bundleId = "";
    public int versionCode;
    public String versionName = "";
    public String url = "";
    public String md5 = "";
    public String localPath;
    public List<SubAssetInfo> subAssets = new ArrayList<>();

    public String getBundleId() {
        return bundleId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
