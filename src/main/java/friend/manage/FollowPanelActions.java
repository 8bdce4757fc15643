/*
 * Contract for showing a follow panel or an unfollow confirmation for a User, optionally tied to a
 * BaseFeed, and for checking or observing follow state. Outcomes come back through an optional
 * Consumer<Boolean> or a returned Observable<Boolean>. The flags carry no names here, so callers
 * must keep each implementation's argument order.
 */
package friend.manage;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.util.Consumer;

public interface FollowPanelActions {

    /**
     * Returns null when there is nothing for the caller to dispose.
     */
    @Nullable
    Disposable showFollowPanel(
            @NotNull GifshowActivity activity,
            @NotNull User user,
            @Nullable BaseFeed feed,
            boolean firstFlag,
            boolean secondFlag,
            boolean thirdFlag,
            @Nullable Consumer<Boolean> callback
    );

    boolean isUserFollowed(@NotNull User user);

    @NotNull
    Observable<Boolean> observeFollowRequest(
            @NotNull User user,
            @Nullable BaseFeed feed,
            boolean firstFlag,
            boolean secondFlag
    );

    @NotNull
    Observable<Boolean> observeUserFollow(@NotNull User user);

    void showUnfollowConfirm(
            @NotNull GifshowActivity activity,
            @NotNull User user,
            @Nullable BaseFeed feed,
            boolean firstFlag,
            boolean secondFlag,
            @Nullable Consumer<Boolean> callback
    );
}
