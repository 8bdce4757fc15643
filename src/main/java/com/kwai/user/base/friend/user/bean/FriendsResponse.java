package com.kwai.user.base.friend.user.bean;

import followapi.FollowUsersResponse;

/**
 * The answer of the followed-users request (n/message/fols): the users changed since lastModified.
 */
public class FriendsResponse extends FollowUsersResponse {
}
