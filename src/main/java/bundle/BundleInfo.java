package bundle;

import com.kwai.kop.model.KopBundleCacheType;
import com.kwai.kop.model.KopBundleSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * An offline bundle (asset) as the KOP cache hands it out: id and version, where it is installed,
 * its sub-assets, where it came from, and the bundle's extra config (its JSON extra info).
 */
public class BundleInfo {
    public String bundleId = "";
    public int versionCode;
    public String versionName = "";
    public long taskId;
    public int publishStatus;
    public JSONObject extraJson;
    public List<KopSubAsset> subAssets = new ArrayList<>();
    public String installDir = "";
    public String filters = "";
    public KopBundleSource source = KopBundleSource.UNKNOWN;
    public KopBundleCacheType cacheType = KopBundleCacheType.UNKNOWN;
    public int assetState;
    public int compressState;
    public String embedPath = "";

    public String getBundleId() {
        return bundleId;
    }

    /** How many pre-requests the bundle's extra config declares (0 when none). */
    public int getCount() {
        return extraJson == null ? 0 : extraJson.optInt("preRequestCount", 0);
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getInstallDir() {
        return installDir;
    }

    public void setInstallDir(String installDir) {
        this.installDir = installDir;
    }

    public List<KopSubAsset> getSubAssets() {
        return subAssets;
    }

    public void setSource(KopBundleSource source) {
        this.source = source;
    }

    /** The bundle's extra config (degradeWebUrl, minAppVersion, ...), or null when it has none. */
    public JSONObject getConfig() {
        return extraJson;
    }

    public JSONObject getExtraInfo() {
        return extraJson;
    }

    /** Where the bundle's files are installed. */
    public String getBundlePath() {
        return installDir;
    }
}
