package historycache;

import android.content.SharedPreferences;

import androidx.collection.LruCache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.reflect.Type;

import jsonstore.JsonCacheStore;

import prefs.EditorCommitter;

import app.prefs2.PreferenceHolder;

import typetokens.TypeTokens;

/**
 * Video history, stored as one JSON string under the user-prefixed "video_history" key, with a
 * capacity of 1000.
 */
public class VideoHistoryManager extends HistoryManagerBase {
    @Override
    public LruCache<String, Long> createCache() {
        LruCache<String, Long> lruCache = null;
        Object apply = PatchProxy.apply(this, VideoHistoryManager.class, "1");
        if (apply != PatchProxyResult.class) {
            return (LruCache) apply;
        }
        Type type = TypeTokens.lruCacheType;
        // A missing key yields the "" default passed here.
        String string = PreferenceHolder.preferences.getString(JsonCacheStore.keyPrefix("user") + "video_history", "");
        if (string != null && string != "") {
            lruCache = (LruCache) JsonCacheStore.fromJson(string, type);
        }
        // Null means nothing was loaded, and CacheInitTask then builds a new empty cache.
        return lruCache;
    }

    @Override
    public int getMaxSize() {
        // A new cache holds 1000 entries before the least recently used one is evicted.
        return 1000;
    }

    @Override
    public void saveCache(LruCache<String, Long> lruCache) {
        if (PatchProxy.applyVoidOneRefs(lruCache, this, VideoHistoryManager.class, "2")) {
            return;
        }
        SharedPreferences.Editor edit = PreferenceHolder.preferences.edit();
        edit.putString(JsonCacheStore.keyPrefix("user") + "video_history", JsonCacheStore.toJson(lruCache));
        // The whole cache is written as a single JSON string, replacing the stored value.
        EditorCommitter.commit(edit);
    }
}
