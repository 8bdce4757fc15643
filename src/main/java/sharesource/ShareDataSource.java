package sharesource;

import app.share3.ShareConfiguration;
import app.share3.ShareService;

import io.reactivex.Observable;

import model.PageMetrics;

/**
 * The share service that hands the server's share data on instead of sharing it: the configuration
 * takes the share url and is emitted, for the caller to share as it likes.
 */
public final class ShareDataSource extends ShareService {
    public final PageMetrics.ShareData shareData;

    public ShareDataSource(PageMetrics.ShareData shareData, ShareConfiguration conf) {
        super(conf);
        this.shareData = shareData;
    }

    @Override
    public Observable<ShareConfiguration> buildObservable() {
        return Observable.fromCallable(() -> {
            getConfiguration().shareUrl = shareData.mShareUrl;
            return getConfiguration();
        });
    }
}
