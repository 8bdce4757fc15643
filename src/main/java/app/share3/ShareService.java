package app.share3;

import io.reactivex.Observable;

/**
 * One way of sharing a configuration; the share runs when the observable is subscribed. A service
 * implements either buildObservable or share; the other name hands on to it.
 */
public abstract class ShareService {
    private final ShareConfiguration mConfiguration;

    public ShareService(ShareConfiguration configuration) {
        this.mConfiguration = configuration;
    }

    public ShareConfiguration getConfiguration() {
        return mConfiguration;
    }

    public Observable<ShareConfiguration> buildObservable() {
        return share();
    }

    public Observable share() {
        return buildObservable();
    }
}
