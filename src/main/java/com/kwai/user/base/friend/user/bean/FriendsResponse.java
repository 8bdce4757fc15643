package com.kwai.user.base.friend.user.bean;

/**
 * The answer of the friends list request (n/message/fols).
 */
public class FriendsResponse {
}
