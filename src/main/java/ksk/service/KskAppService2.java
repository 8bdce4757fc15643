package ksk.service;

import com.kwai.kop.pecan.model.KskAsset;

import java.util.Map;

import org.json.JSONException;

/**
 * What the KSK asset manager asks of the host app: launch times, the features' versions, low-disk
 * mode and which assets may be cleaned.
 */
public interface KskAppService2 {
    void debugToast(String msg);

    long getAppCreateTime();

    long getAppLaunchFinishTime();

    String getAssetsToCompress(String rootPath, String pathInfoList) throws JSONException;

    Map<String, String> getFeatsVersion();

    boolean isAppLowDiskMode();

    boolean isAssetCleanable(String bizType, KskAsset asset);

    boolean isAssetInCleanBlacklist(String bizType, KskAsset asset);
}
