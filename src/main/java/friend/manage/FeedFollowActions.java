/*
 * Contract for follow actions on a User, optionally tied to a BaseFeed: checking whether following
 * is possible, showing a follow dialog or tip, sending a follow request and exposing follow state
 * as Observable<Boolean>. Results reach callers through the optional Consumer<Boolean> callback or
 * the returned Observable. The boolean flags are positional and unnamed, so their meaning rests
 * with each implementation.
 */
package friend.manage;

import android.content.Context;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.util.Consumer;

public interface FeedFollowActions {

    boolean canFollow(@NotNull User user);

    /**
     * A null result leaves the caller nothing to dispose; a non-null one can be disposed to end
     * that subscription.
     */
    @Nullable
    Disposable showFollowDialog(
            @NotNull GifshowActivity activity,
            @NotNull User user,
            @Nullable BaseFeed feed,
            boolean firstFlag,
            boolean secondFlag,
            boolean thirdFlag,
            boolean fourthFlag,
            @Nullable Consumer<Boolean> callback
    );

    boolean canFollowFromFeed(@NotNull BaseFeed feed);

    @NotNull
    Observable<Boolean> checkFollowStatus(@NotNull User user);

    void requestFollow(
            @NotNull GifshowActivity activity,
            @NotNull User user,
            @Nullable BaseFeed feed,
            boolean firstFlag,
            boolean secondFlag,
            @Nullable Consumer<Boolean> callback
    );

    @NotNull
    Observable<Boolean> observeFollowState(
            @NotNull User user,
            @Nullable BaseFeed feed,
            boolean firstFlag,
            boolean secondFlag,
            boolean thirdFlag
    );

    void showFollowTip(@NotNull Context context);
}
