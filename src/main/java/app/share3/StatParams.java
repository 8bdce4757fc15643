package app.share3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.PageMetrics;

/**
 * Makes the share service of one channel; it gives null when it cannot serve the share. A handler
 * implements either create or createService; the other name hands on to it.
 */
public interface StatParams<TConf extends ShareConfiguration> {
    @Nullable
    default ShareService create(@Nullable PageMetrics.ShareData shareData, @NotNull TConf conf,
            @Nullable String shareMethod, @Nullable String shareMode, @NotNull ShareExtras extras) {
        return createService(shareData, conf, shareMethod, shareMode, extras);
    }

    @Nullable
    default ShareService createService(@Nullable PageMetrics.ShareData shareData, @NotNull TConf conf,
            @Nullable String shareMethod, @Nullable String shareMode, @NotNull ShareExtras extras) {
        return create(shareData, conf, shareMethod, shareMode, extras);
    }

    boolean available();
}
