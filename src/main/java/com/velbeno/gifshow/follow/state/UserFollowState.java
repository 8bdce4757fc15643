package com.velbeno.gifshow.follow.state;

/** A follow state change, handed to FollowStateListener. */
public class UserFollowState {
}
