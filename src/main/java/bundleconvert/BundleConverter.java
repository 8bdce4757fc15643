/*
 * Maps a KskAsset to one MainBundle row plus one SubBundle row per sub-asset, and maps such an
 * entity back to a KskAsset. Each sub row points at its main row through the key that primaryKey
 * builds. Each sub-asset's url list is stored as one JSON array string and parsed back on the way
 * out. The entity keeps no business type, so toAsset takes it from the caller.
 */
package bundleconvert;

import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.kop.pecan.model.KskSubAsset;

import java.util.ArrayList;
import java.util.List;

import kds.bundle.db.BundleEntity;
import kds.bundle.db.MainBundle;
import kds.bundle.db.SubBundle;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Converts between the KSK asset model and the rows of the bundle database. A main bundle's key is
 * its asset id and version code; a sub-asset's urls are kept as a JSON array.
 */
public final class BundleConverter {

    private BundleConverter() {
    }

    public static String primaryKey(String assetId, int versionCode) {
        // Asset "feed" at version 12 gives "feed_12"; the asset id also lands in the row's name,
        // which toAsset reads back as the id.
        return assetId + "_" + versionCode;
    }

    public static BundleEntity toEntity(KskAsset asset) {
        MainBundle main = new MainBundle();
        main.id = primaryKey(asset.getAssetId(), asset.getVersionCode());
        main.name = asset.getAssetId();
        main.version = asset.getVersionCode();
        main.versionName = asset.getVersionName();
        main.taskId = asset.getTaskId();
        main.md5 = asset.getMd5();
        main.url = asset.getUrl();
        main.installDir = asset.getInstallDir();
        main.embedPath = asset.getEmbedPath();
        main.source = asset.getSource();
        main.cacheType = asset.getCacheType();
        main.extraInfo = asset.getExtraInfo();
        main.filtersInfo = asset.getFilters();
        main.publishStatus = asset.getPublishStatus();
        main.state = asset.getAssetState();
        main.compressState = asset.getCompressState();
        List<SubBundle> subs = new ArrayList<>();
        for (KskSubAsset subAsset : asset.getSubAssets()) {
            SubBundle sub = new SubBundle();
            // Set after main.id is filled, so every sub row carries its main row's key.
            sub.mainId = main.id;
            sub.name = subAsset.getName();
            // A url list of a and b is stored as the text ["a","b"].
            sub.urls = new JSONArray(subAsset.getUrls()).toString();
            sub.md5 = subAsset.getMd5();
            sub.downloadMode = subAsset.getDownloadMode();
            sub.installed = subAsset.isInstalled();
            subs.add(sub);
        }
        return new BundleEntity(main, subs);
    }

    public static KskAsset toAsset(BundleEntity entity, String bizType) {
        MainBundle main = entity.getMainBundle();
        List<KskSubAsset> subAssets = new ArrayList<>();
        for (SubBundle sub : entity.getSubBundles()) {
            subAssets.add(new KskSubAsset(sub.mainId, sub.name, urls(sub.urls), sub.md5, "",
                    sub.downloadMode, sub.installed));
        }
        // Text columns that may be null come back as empty strings through text; md5 and url are
        // passed on as stored.
        return new KskAsset(bizType, main.name, main.version, text(main.versionName), main.taskId,
                main.publishStatus, text(main.filtersInfo), text(main.extraInfo), text(main.installDir),
                main.source, main.md5, main.url, text(main.embedPath), subAssets, main.state,
                main.cacheType, main.compressState);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Text that does not parse as a JSON array gives an empty list; if an element fails to read,
     * the urls read before it are kept.
     */
    private static List<String> urls(String json) {
        List<String> urls = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                urls.add(array.getString(i));
            }
        } catch (JSONException ignored) {
            // a row without a url list gives none
        }
        return urls;
    }
}
