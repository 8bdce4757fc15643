package albumkit;

import android.os.Bundle;

/**
 * The album's launch options, handed to the album activity as extras (toBundle): what it shows
 * (albumOptions), its filter, page style and cache, and the options a caller sets through
 * album.AlbumOptions (return data, title, media type, scene, single pick, task id).
 */
public class AnalyticsHub {
    public AlbumOptions albumOptions = new AlbumOptions();
    public AlbumFilter filter;
    public PageStyle pageStyle;
    public CacheStats cacheStats;
    public final CustomOptions customOptions = new CustomOptions();

    public AlbumOptions getAlbumOptions() {
        return albumOptions;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        albumOptions.writeTo(bundle);
        bundle.putBundle("album_custom_options", customOptions.values);
        if (customOptions.extras != null) {
            bundle.putAll(customOptions.extras);
        }
        return bundle;
    }

    /** Options set by the caller's own builders; encode gives them as one string. */
    public static class CustomOptions {
        public final Bundle values = new Bundle();
        public Bundle extras;

        public String encode() {
            StringBuilder text = new StringBuilder();
            for (String key : new java.util.TreeSet<>(values.keySet())) {
                if (text.length() > 0) {
                    text.append('&');
                }
                text.append(key).append('=').append(values.get(key));
            }
            return text.toString();
        }
    }

    public static class Builder {
        protected final AnalyticsHub hub;

        public Builder() {
            this(new AnalyticsHub());
        }

        protected Builder(AnalyticsHub hub) {
            this.hub = hub;
        }

        public Builder setFilter(AlbumFilter filter) {
            hub.filter = filter;
            return this;
        }

        public Builder setPageStyle(PageStyle pageStyle) {
            hub.pageStyle = pageStyle;
            return this;
        }

        public Builder setCacheStats(CacheStats cacheStats) {
            hub.cacheStats = cacheStats;
            return this;
        }

        public Builder setAlbumOptions(AlbumOptions albumOptions) {
            hub.albumOptions = albumOptions;
            return this;
        }

        public AnalyticsHub build() {
            return hub;
        }
    }
}
