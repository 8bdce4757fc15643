package app.liveplayer;

import com.kwai.video.waynelive.datasource.LiveDataSourceFetcher;

/**
 * Checks a reopened live (LivePlayerHost.createLiveStatusChecker) and gives the player fresh
 * stream addresses; tells its listeners when the live ends or its info changes.
 */
public interface LiveStatusChecker {

    void init();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    LiveDataSourceFetcher getDataSourceFetcher();

    void release();

    interface Listener {
        void onLiveEnd();

        void onError(Throwable throwable);

        void onLiveInfoChanged(LivePlayerComponent originInfo, LivePlayerComponent newInfo);

        /** The patch hook's target for the listener's default steps. */
        final class Defaults {
            private Defaults() {
            }
        }
    }
}
