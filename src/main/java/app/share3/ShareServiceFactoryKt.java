package app.share3;

import androidx.annotation.Nullable;

import model.PageMetrics;

/** Top-level helpers of the share-service factories. */
public final class ShareServiceFactoryKt {
    private ShareServiceFactoryKt() {
    }

    /**
     * The service that the factory makes for the server's share answer: its share object, method
     * and mode. Null when the factory is not available or cannot serve the share.
     */
    @Nullable
    public static ShareService resolve(StatParams<ShareConfiguration> factory, @Nullable PageMetrics.ShareAnyData data,
            ShareConfiguration conf, ShareExtras extras) {
        if (!factory.available()) {
            return null;
        }
        return data == null
                ? factory.create(null, conf, null, null, extras)
                : factory.create(data.mShareObject, conf, data.mShareMethod, data.mShareMode, extras);
    }
}
