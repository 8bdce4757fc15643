/*
 * Callback for a feed consumer: it is told when the feed changes (possibly to null), gives a
 * Boolean state stream per type, and can be switched on or off.
 */
package feed.callback;

import com.kwai.framework.model.feed.BaseFeed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FeedCallback {


    public void onFeedChanged(@Nullable BaseFeed baseFeed);

    public @NotNull io.reactivex.Observable<Boolean> getFeedState(int type);

    public void setFeedEnabled(boolean enabled);

}
