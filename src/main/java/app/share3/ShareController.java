package app.share3;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import model.PageMetrics;
import model.Panel;

/**
 * Runs the share panel of one configuration. The registry gives each channel its share URL and the
 * share-service factories tried in turn; shareInfo is the server's answer for this share. A
 * selected item shares through its channel's service; the streams started here are kept until they
 * end or the panel is released.
 */
public class ShareController {
    /** Size in pixels of the QR code drawn for a QR_CODE picture share. */
    private static final int QR_CODE_SIZE = 400;

    @NonNull
    public final ShareConfiguration conf;
    @NonNull
    public final Registry registry;
    @NonNull
    public final Observable<PageMetrics> shareInfo;
    public final Holder holder = new Holder();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ShareController(@NonNull ShareConfiguration conf, @NonNull Registry registry,
            @NonNull Observable<PageMetrics> shareInfo) {
        this.conf = conf;
        this.registry = registry;
        this.shareInfo = shareInfo;
    }

    /** Each channel's share URL and its share-service factories: the first one, then the fallback. */
    public static final class Registry {
        private final Map<String, String> urls = new HashMap<>();
        private final Map<String, StatParams<ShareConfiguration>> primaryHandlers = new HashMap<>();
        private final Map<String, StatParams<ShareConfiguration>> fallbackHandlers = new HashMap<>();

        public Registry add(String channel, @Nullable String url, @Nullable StatParams<ShareConfiguration> primary,
                @Nullable StatParams<ShareConfiguration> fallback) {
            urls.put(channel, url);
            primaryHandlers.put(channel, primary);
            fallbackHandlers.put(channel, fallback);
            return this;
        }

        @Nullable
        public String getUrl(String channel) {
            return urls.get(channel);
        }

        @Nullable
        public StatParams<ShareConfiguration> getPrimaryHandler(String channel) {
            return primaryHandlers.get(channel);
        }

        @Nullable
        public StatParams<ShareConfiguration> getFallbackHandler(String channel) {
            return fallbackHandlers.get(channel);
        }
    }

    /** Keeps the share streams of the controller; each one leaves when it ends or fails. */
    public final class Holder {
        public final ShareController this$0 = ShareController.this;

        public void track(Observable<ShareConfiguration> stream) {
            CompositeDisposable item = new CompositeDisposable();
            disposables.add(item);
            item.add(stream.subscribe(Functions.emptyConsumer(), new ErrorConsumer<>(this, item), new ShareRunnable(this, item)));
        }
    }

    /**
     * Shares through the selected panel item, whose action URL names the channel. The server's
     * answer first sets method, mode, URL and (for a picture share) the picture service on the
     * configuration; then the picture is made and the channel's service shares.
     */
    public void select(ShareConfiguration conf, Panel.OperationInfo panel, boolean fromPanel, @Nullable ShareListener listener) {
        ShareExtras extras = new ShareExtras(panel.mActionUrl);
        String channel = extras.getChannel();
        StatParams<ShareConfiguration> primary = registry.getPrimaryHandler(channel);
        StatParams<ShareConfiguration> fallback = registry.getFallbackHandler(channel);
        conf.setShareService(null);
        holder.track(shareInfo.doOnNext(new ShareResultConsumer<>(this, channel, extras)).flatMap(metrics -> {
            ShareService service = primary != null ? ShareServiceFactoryKt.resolve(primary, metrics.mShareAnyData, conf, extras) : null;
            if (service == null && fallback != null) {
                service = ShareServiceFactoryKt.resolve(fallback, metrics.mShareAnyData, conf, extras);
            }
            if (service == null) {
                return Observable.<ShareConfiguration>error(new IllegalStateException("no share service for channel " + channel));
            }
            Observable<ShareConfiguration> share = service.buildObservable();
            ShareService picture = conf.shareService;
            return picture != null ? picture.buildObservable().concatMap(made -> share) : share;
        }).compose(new ErrorLogTransformer(conf, panel)));
    }

    /** The picture of a PICTURE_TOKEN share: the configuration's callback draws the token picture. */
    public ShareService buildPictureToken(ShareExtras extras) {
        return new PictureService(conf, extras, false);
    }

    /** The picture of a QR_CODE share: the QR code of the share URL, passed through the callback. */
    public ShareService buildQrCode(ShareExtras extras) {
        return new PictureService(conf, extras, true);
    }

    public void removeDisposable(Disposable item) {
        disposables.remove(item);
    }

    /** Ends every share stream still running. */
    public void release() {
        disposables.clear();
    }

    /** Makes the picture of a picture share when subscribed, then emits the configuration. */
    public static final class PictureService extends ShareService {
        private final ShareExtras extras;
        private final boolean qrCode;
        @Nullable
        public Bitmap picture;

        public PictureService(ShareConfiguration conf, ShareExtras extras, boolean qrCode) {
            super(conf);
            this.extras = extras;
            this.qrCode = qrCode;
        }

        @Override
        public Observable<ShareConfiguration> buildObservable() {
            return Observable.fromCallable(() -> {
                ShareConfiguration conf = getConfiguration();
                Bitmap base = qrCode && conf.shareUrl != null
                        ? AnalyticsHub.INSTANCE.getQrGenerator().generate(conf.shareUrl, QR_CODE_SIZE, 1, "M") : null;
                PageMetrics info = conf.getShareInfo();
                PageMetrics.ShareData object = info != null && info.mShareAnyData != null ? info.mShareAnyData.mShareObject : null;
                ShareCallback callback = conf.getShareCallback();
                picture = callback != null && object != null
                        ? callback.createImage(base, String.valueOf(extras.getChannel()), String.valueOf(conf.shareMethod),
                                String.valueOf(conf.getShareMode()), object)
                        : base;
                return conf;
            });
        }
    }
}
