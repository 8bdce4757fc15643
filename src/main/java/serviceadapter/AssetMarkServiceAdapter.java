/*
 * Passes the KSK asset manager's two asset events on to a KOP TaskStateListener. A created asset
 * is first converted to the KOP model, while a used asset goes through as its id and success flag,
 * unchanged.
 */
package serviceadapter;

import app.kop.convert.AssetConverter;

import com.kwai.kop.pecan.model.KskAsset;

import kop.download.TaskStateListener;
import ksk.service.KskAssetMarkService2;

/** Tells the KOP bundle-state listener when the KSK asset manager creates or uses an asset. */
public final class AssetMarkServiceAdapter implements KskAssetMarkService2 {
    public final TaskStateListener listener;

    public AssetMarkServiceAdapter(TaskStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void markAssetCreated(String bizType, KskAsset asset) {
        // The listener never gets the KskAsset itself, only the converted copy.
        listener.onTaskUpdated(bizType, AssetConverter.toKopAsset(asset));
    }

    @Override
    public void markAssetUsed(String bizType, String assetId, boolean isSuccess) {
        listener.onTaskStateChanged(bizType, assetId, isSuccess);
    }
}
