package serviceadapter;

import android.util.Log;

import com.kwai.kop.pecan.model.KskAsset;

import java.util.Map;

import kop.download.KopBridge;
import ksk.service.KskAppService2;

/**
 * The KOP host bridge as the KSK asset manager's app service. What the bridge does not answer has
 * the plain answer: not in low-disk mode, every listed asset may be compressed and cleaned, none
 * is on the clean blacklist.
 */
public final class AppServiceAdapter implements KskAppService2 {
    public final KopBridge bridge;

    public AppServiceAdapter(KopBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void debugToast(String msg) {
        Log.d("ksk", msg);
    }

    @Override
    public long getAppCreateTime() {
        return bridge.getAppCreateTime();
    }

    @Override
    public long getAppLaunchFinishTime() {
        return bridge.getAppLaunchFinishTime();
    }

    @Override
    public String getAssetsToCompress(String rootPath, String pathInfoList) {
        return pathInfoList;
    }

    @Override
    public Map<String, String> getFeatsVersion() {
        return bridge.getFeatsVersion();
    }

    @Override
    public boolean isAppLowDiskMode() {
        return false;
    }

    @Override
    public boolean isAssetCleanable(String bizType, KskAsset asset) {
        return true;
    }

    @Override
    public boolean isAssetInCleanBlacklist(String bizType, KskAsset asset) {
        return false;
    }
}
