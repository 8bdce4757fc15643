/*
 * Declares the plugin endpoints as a Retrofit interface, with each method issuing one POST. The
 * three diff queries send a caller-built RequestBody as the raw body, and the others are
 * form-encoded from their parameters. Single methods yield one parsed response. Completable
 * methods signal only completion or error, with any body discarded. The download, load and
 * checkupdate paths have no leading slash, so Retrofit resolves them against the base URL's path
 * rather than the host root. For the @Nullable source and updateTime fields, Retrofit leaves a
 * null value out of the form entirely.
 */
package app.plugin.service;

import diff.DiffFileResponse;

import io.reactivex.Single;

import model.CheckUpdateResponse;
import model.DiffResponse;
import model.PluginDispatchResponse;
import model.PluginFeaturesResponse;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 插件相关-Service接口
 */
public interface PluginService {

    /**
     * The body is sent exactly as given, so its content type and encoding are set by whoever
     * builds it.
     */
    @POST("/rest/zt/appsupport/diff/query")
    @NotNull
    Single<DiffResponse> queryDiff(@Body @NotNull RequestBody body);

    @POST("/rest/zt/appsupport/diff/tryQueryFile")
    @NotNull
    Single<DiffFileResponse> tryQueryDiffFile(@Body @NotNull RequestBody body);

    @POST("/rest/zt/appsupport/diff/queryFile")
    @NotNull
    Single<DiffFileResponse> queryDiffFile(@Body @NotNull RequestBody body);

    /**
     * The argument is sent as a single form field named currentPlugins. Any list it holds must
     * already be joined into one string.
     */
    @POST("/rest/zt/appsupport/feature/plugins")
    @FormUrlEncoded
    @NotNull
    Single<PluginFeaturesResponse> queryPluginFeatures(@Field("currentPlugins") @NotNull String currentPlugins);

    /**
     * The value goes out under the form key pluginUrls, whatever the Java parameter is called.
     */
    @POST("/rest/zt/appsupport/plugin/dispatch")
    @FormUrlEncoded
    @NotNull
    Single<PluginDispatchResponse> dispatchPlugins(@Field("pluginUrls") @NotNull String pluginIds);

    /**
     * 功能数据上报
     */
    @POST("/rest/zt/appsupport/feature/report")
    @FormUrlEncoded
    @NotNull
    io.reactivex.Completable reportFeature(@Field("taskId") int taskId, @Field("pluginName") @NotNull String pluginName, @Field("type") @NotNull String type);

    /**
     * 插件下载上报
     */
    @POST("rest/zt/appsupport/plugin/report/download")
    @FormUrlEncoded
    @NotNull
    io.reactivex.Completable reportDownload(@Field("pluginIds") @NotNull String pluginIds, @Field("source") @Nullable String source);

    /**
     * 插件加载上报
     */
    @POST("rest/zt/appsupport/plugin/report/load")
    @FormUrlEncoded
    @NotNull
    io.reactivex.Completable reportLoad(@Field("pluginIds") @NotNull String pluginIds, @Field("source") @Nullable String source);

    /**
     * 插件版本查询.
     */
    @POST("rest/zt/appsupport/plugin/checkupdate")
    @FormUrlEncoded
    @NotNull
    Single<CheckUpdateResponse> checkUpdate(@Field("sdkVersion") @NotNull String sdkVersion, @Field("minSdkVersion") @NotNull String minSdkVersion, @Field("plugins") @NotNull String pluginIds, @Field("source") @Nullable String source, @Field("updateTime") @Nullable Long lastUpdateTime);
}
