package app.follow.listener;

import com.velbeno.gifshow.follow.state.UserFollowState;

/**
 * Receives each follow state change with an int marking its source.
 */
public interface FollowStateListener {
    /**
     * Notify the follow state changed.
     *
     * @param userFollowState the user follow state
     * @param followSource    the follow status source
     */
    void onFollowStateChanged(UserFollowState userFollowState, int followSource);
}
