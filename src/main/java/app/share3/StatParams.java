package app.share3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.PageMetrics;

/** Makes the share service of one channel; create gives null when it cannot serve the share. */
public interface StatParams<TConf extends ShareConfiguration> {
    @Nullable
    ShareService create(@Nullable PageMetrics.ShareData shareData, @NotNull TConf conf, @Nullable String shareMethod,
            @Nullable String shareMode, @NotNull ShareExtras extras);

    boolean available();
}
