package options;

import android.os.Bundle;

/**
 * The album's pick limits as its view model reads them. from() reads them from the launch values
 * that album.AlbumOptions writes (limit_enabled, max_count, max_duration, show_preview); without
 * limits any count and duration may be picked.
 */
public class AlbumConfig {
    public boolean selectEnabled = true;
    public int maxSelectCount = Integer.MAX_VALUE;
    public long maxDuration = Long.MAX_VALUE;
    public int minSelectedCount = 1;
    public MediaChecker checkDelegate = item -> false;
    public String emptyMessage;
    public boolean previewDisabled;

    public static AlbumConfig from(Bundle values) {
        AlbumConfig config = new AlbumConfig();
        if (values.getBoolean("limit_enabled")) {
            int maxCount = values.getInt("max_count");
            long maxDuration = values.getLong("max_duration");
            if (maxCount > 0) {
                config.maxSelectCount = maxCount;
            }
            if (maxDuration > 0) {
                config.maxDuration = maxDuration;
            }
        }
        config.previewDisabled = !values.getBoolean("show_preview", true);
        return config;
    }

    public boolean isSelectEnabled() {
        return selectEnabled;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    public int getMinSelectedCount() {
        return minSelectedCount;
    }

    public MediaChecker getCheckDelegate() {
        return checkDelegate;
    }
}
