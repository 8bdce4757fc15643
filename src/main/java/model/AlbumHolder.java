package model;

import android.os.Bundle;

import com.velbeno.gifshow.album.IAlbumMainFragment;

import java.util.ArrayList;
import java.util.List;

import albumkit.AlbumCallback;
import options.AlbumConfig;

/**
 * What one album screen runs with: its limits, its options, the page it was opened from, its
 * callback and the listeners told of removed picks. from() reads the launch values that
 * album.AlbumOptions writes.
 */
public class AlbumHolder {
    private final AlbumConfig config;
    private final Options options = new Options();
    private final PageConfig pageConfig = new PageConfig();
    private final PageInfo pageInfo = new PageInfo();
    private final PreviewOptions previewOptions = new PreviewOptions();
    private final List<IAlbumMainFragment.AlbumSelectItemListener> selectItemListeners = new ArrayList<>();
    private AlbumCallback callback;
    private int defaultTabType;

    public AlbumHolder(AlbumConfig config) {
        this.config = config;
    }

    public static AlbumHolder from(Bundle values, AlbumCallback callback) {
        AlbumHolder holder = new AlbumHolder(AlbumConfig.from(values));
        holder.callback = callback;
        holder.defaultTabType = values.getInt("tab_type");
        holder.pageInfo.returnResult = values.getBoolean("return_data");
        return holder;
    }

    public AlbumConfig getConfig() {
        return config;
    }

    public Options getOptions() {
        return options;
    }

    public PageConfig getPageConfig() {
        return pageConfig;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public PreviewOptions getPreviewOptions() {
        return previewOptions;
    }

    public AlbumCallback getCallback() {
        return callback;
    }

    public int getDefaultTabType() {
        return defaultTabType;
    }

    public List<IAlbumMainFragment.AlbumSelectItemListener> getSelectItemListeners() {
        return selectItemListeners;
    }

    /** How picks are kept and counted. */
    public static class Options {
        public boolean keepMissingItems;
        public boolean limitRemainingDuration;
        public int sourceIndex;
        public boolean preloadEnabled;

        public boolean isKeepMissingItems() {
            return keepMissingItems;
        }

        public boolean isLimitRemainingDuration() {
            return limitRemainingDuration;
        }

        public int getSourceIndex() {
            return sourceIndex;
        }

        public boolean isPreloadEnabled() {
            return preloadEnabled;
        }
    }

    /** The page's hint and whether its selected panel may go full screen. */
    public static class PageConfig {
        public String hint;
        public boolean fullScreenEnabled;

        public boolean isFullScreenEnabled() {
            return fullScreenEnabled;
        }
    }

    /** The page the album was opened from, and whether the picks go back to it. */
    public static class PageInfo {
        public String sourcePage;
        public String sourceType;
        public boolean returnResult;

        public String getSourcePage() {
            return sourcePage;
        }

        public String getSourceType() {
            return sourceType;
        }

        public boolean isReturnResult() {
            return returnResult;
        }
    }

    /** Whether the album shows as a preview of one item. */
    public static class PreviewOptions {
        public boolean previewMode;

        public boolean isPreviewMode() {
            return previewMode;
        }
    }
}
