package com.kwai.yoda.api;

import app.hybrid.HybridPackageList;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The container's offline-package service: given the packages and versions on the device, it
 * answers the packages to download or update.
 */
public interface OfflineApi {
    @FormUrlEncoded
    @POST("rest/zt/appsupport/yoda/offline/packages")
    Observable<HybridPackageList> requestOfflinePackageInfo(@Field("debug") boolean debugMode,
            @Field("testEnv") boolean testEnv, @Field("hyVersions") String packageListJson);
}
