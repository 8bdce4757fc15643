/*
 * Holds the settings and state of one media prefetch task as public, mutable fields with no
 * checks, so callers set and read them directly.
 */
package app.prefetch.info;

import com.kwai.library.dynamic_prefetcher.api.model.PrefetchTaskMode;
import com.kwai.video.player.mid.manifest.v2.KwaiManifest;

import java.util.HashMap;
import java.util.List;

public class PrefetchTaskInfo {

    public int prefetchSize;
    public String photoId;
    public int offset;
    public int minBufferSize;
    public String userName;
    public String caption;
    public boolean cancelled;
    public int startPosition;
    public int endPosition;
    public int loadCount;
    public int priority;
    public int maxConcurrency;
    public int maxBufferSize;
    public int quality;
    public int sourceType;
    public boolean prefetchEnabled;
    public KwaiManifest manifest;
    public boolean preload;
    public String mediaUrl;
    public int networkType;
    public String sessionId;
    public String cacheKey;
    public int status;
    public double speedRatio;
    public long durationMillis;
    public long timeoutMillis;
    public boolean autoRetry;
    public List<String> urls;
    public PrefetchTaskMode taskMode;

    /**
     * Free-form extra values keyed by name; it stays null until a caller assigns a map.
     */
    public HashMap<String, Object> extraParams;

    @androidx.annotation.NonNull
    @Override
    public String toString() {
        // Prints only photoId, offset, userName and caption, and null strings show up as the text
        // null.
        return "photoId = " + photoId + ", offset = " + offset + ", userName = " + userName + ", caption = " + caption;
    }
}
