package krn;

import followapi.FollowUsersResponse;

import io.reactivex.Observable;

import response.ApiResponse;

/** The followed-users API (IOC id 492487364, popularity.PopularityManager): the users changed since lastModified. */
public interface ServiceHolder {
    Observable<ApiResponse<FollowUsersResponse>> requestIncrement(String lastModified);
}
