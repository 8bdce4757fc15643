/*
 * View contract for a friend-management dialog in a GifshowActivity, with checks for whether that
 * feature is enabled and supported.
 */
package friend.manage;

import com.velbeno.gifshow.activity.GifshowActivity;

import org.jetbrains.annotations.NotNull;

public interface FriendManageView {

    void dismissManageDialog(@NotNull GifshowActivity activity);

    boolean isEnabled();

    boolean isSupported();

    void showManageDialog(@NotNull GifshowActivity activity);
}
