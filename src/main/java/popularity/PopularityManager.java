package popularity;

import app.chat.api.ChatApi;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

import followapi.FollowUsersResponse;

import io.reactivex.Observable;

import krn.ServiceHolder;

import locator.ServiceLocator;

import response.ApiResponse;

/**
 * The singleton of IOC id 492487364 (com.kwai.asuka.ioc, built by texts.TextHost). The followed-users store reads it
 * as krn.ServiceHolder: the users changed since lastModified come from the chat API's n/message/fols.
 */
public class PopularityManager implements ServiceHolder {
    @Override
    @SuppressWarnings("unchecked")
    public Observable<ApiResponse<FollowUsersResponse>> requestIncrement(String lastModified) {
        // The answer is parsed as FriendsResponse, which is a FollowUsersResponse.
        return (Observable) ((ChatApi) ServiceLocator.get(722478981)).fetchFriends(Long.valueOf(lastModified), RequestTiming.DEFAULT);
    }
}
