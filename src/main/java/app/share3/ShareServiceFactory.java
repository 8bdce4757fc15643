package app.share3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.PageMetrics;

/**
 * Makes the share service of one channel; it gives null when it cannot serve the share. A factory
 * implements either create or createService; the other name hands on to it.
 */
public interface ShareServiceFactory<TConf extends ShareConfiguration> {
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

    /** The body of create, for implementations that call it by name. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <TConf extends ShareConfiguration> ShareService create(ShareServiceFactory<TConf> factory,
                PageMetrics.ShareData shareData, TConf conf, String shareMethod, String shareMode, ShareExtras extras) {
            return factory.createService(shareData, conf, shareMethod, shareMode, extras);
        }

        /** The body of createService, for implementations that call it by name. */
        public static <TConf extends ShareConfiguration> ShareService createService(ShareServiceFactory<TConf> factory,
                PageMetrics.ShareData shareData, TConf conf, String shareMethod, String shareMode, ShareExtras extras) {
            return factory.create(shareData, conf, shareMethod, shareMode, extras);
        }
    }
}
