package app.share3;

import io.reactivex.Observable;

/** One way of sharing a configuration; the share runs when the observable is subscribed. */
public abstract class ShareService {
    private final ShareConfiguration mConfiguration;

    public ShareService(ShareConfiguration configuration) {
        this.mConfiguration = configuration;
    }

    public ShareConfiguration getConfiguration() {
        return mConfiguration;
    }

    public abstract Observable<ShareConfiguration> buildObservable();
}
