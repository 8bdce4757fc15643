/*
 * Requests upload credentials over HTTP. executeRequest copies UploadParams.params into a mutable
 * map, lets a ParamsFiller add keys, posts it with app version and system headers, and returns the
 * body text; OkHttp's execute() blocks the calling thread until the reply arrives. applyToken
 * pairs it with FileParamsFiller and parses an ApplyTokenResponse, falling back to JSON-encoded
 * appEndPoint strings when no endpoint list arrived. applyBlobKey pairs it with TokenParamsFiller
 * and parses an ApplyBlobKeyResponse. Both throw their declared exception, carrying an
 * ApiResponse, when the value they need is empty.
 */
package com.kwai.locallife.upload.utils;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.Log;

import response.ApiResponse;

import azeroth.Azeroth;
import azeroth.AzerothHolder;

import kotlin.collections.MapsKt;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.parceler.Parcel;

import requestbody.MapRequestBody;

import uploadsupport.UploadCookieJar;

import util.CollectionUtils;

@SuppressWarnings("unchecked")
public final class UploadTokenHelperV2 {
    public static final Type mapType = new TypeToken<Map<String, ? extends Object>>() {
    }.getType();
    public static final Map<String, Map<String, Object>> paramCache = new LinkedHashMap<>();

    /**
     * TokenUploadMapper reaches the helper's conversion hook through this instance.
     */
    public static final UploadTokenHelperV2 INSTANCE = new UploadTokenHelperV2();

    // get upload token
    public final ApplyTokenResponse applyToken(UploadParams uploadParams) throws KwaiException {
        // A PatchProxy result other than the PatchProxyResult.class sentinel is returned in place
        // of the method body; each method in this class starts with the same check.
        Object result = PatchProxy.applyOneRefs(uploadParams, this, UploadTokenHelperV2.class, "6");
        if (result != PatchProxyResult.class) {
            return (ApplyTokenResponse) result;
        }
        // FileParamsFiller adds fileName and fileLength unless the caller's params already carry
        // fileName.
        String responseString = executeRequest(uploadParams, new UploadTokenHelperV2$FileParamsFiller(uploadParams));
        ApplyTokenResponse tokenResponse = AzerothHolder.INSTANCE.getJsonParser().fromJson(responseString,
                ApplyTokenResponse.class);
        // A null parse result becomes an empty response, which then fails the token check below
        // with status -1 and a null message.
        if (tokenResponse == null) {
            tokenResponse = new ApplyTokenResponse();
        }
        ApplyTokenResponse.Data data = tokenResponse.getData();
        // appEndPoint entries are used only when data exists and its endPoint list is null or
        // empty; a non-empty endPoint list is kept as it came.
        if (CollectionUtils.isEmpty(data != null ? data.getMEndPoints() : null) && tokenResponse.getData() != null) {
            tokenResponse.getData().setMEndPoints(getRealEndPoint(tokenResponse));
        }
        // A missing data object counts as an empty token.
        boolean isEmpty = TextUtils.isEmpty(tokenResponse.getData() != null ? tokenResponse.getData().getToken() :
                "");
        if (isEmpty) {
            // An absent status is reported as -1; the raw response text, the message and the
            // request URL go into the ApiResponse, with both time values set to 0.
            int statusCode = tokenResponse.getStatus() != null ? tokenResponse.getStatus().intValue() : -1;
            String message = tokenResponse.getMessage();
            String url = uploadParams.getUrl();
            long zeroTime = 0;
            throw new KwaiException(new ApiResponse<>(responseString, statusCode, message, url, zeroTime, zeroTime));
        }
        return tokenResponse;
    }

    public final ApplyBlobKeyResponse applyBlobKey(UploadParams uploadParams) throws KwaiException {
        Object result = PatchProxy.applyOneRefs(uploadParams, this, UploadTokenHelperV2.class, "8");
        if (result != PatchProxyResult.class) {
            return (ApplyBlobKeyResponse) result;
        }
        // TokenParamsFiller adds UploadParams.token only when it is non-empty.
        String responseStr = executeRequest(uploadParams, new UploadTokenHelperV2$TokenParamsFiller(uploadParams));
        ApplyBlobKeyResponse response = AzerothHolder.INSTANCE.getJsonParser().fromJson(responseStr,
                ApplyBlobKeyResponse.class);
        if (response == null) {
            response = new ApplyBlobKeyResponse();
        }
        ApplyBlobKeyResponse.Data data = response.getData();
        // Success needs only a non-empty blobstoreKey; status and message are read just for the
        // error. For example, {"status":1,"message":"x"} with no data throws with status 1 and
        // message "x".
        boolean isEmpty = TextUtils.isEmpty(data == null ? "" : data.getBlobstoreKey());
        if (isEmpty) {
            int statusCode = response.getStatus() != null ? response.getStatus().intValue() : -1;
            String message = response.getMessage();
            String url = uploadParams.getUrl();
            long zeroTime = 0;
            throw new KwaiException(new ApiResponse<>(responseStr, statusCode, message, url, zeroTime, zeroTime));
        }
        return response;
    }

    // parses the JSON-encoded app endpoints, used when the response has no endpoint list
    private final List<EndPoint> getRealEndPoint(ApplyTokenResponse response) {
        Object result = PatchProxy.applyOneRefs(response, this, UploadTokenHelperV2.class, "7");
        if (result != PatchProxyResult.class) {
            return (List<EndPoint>) result;
        }
        // Returns an empty list rather than null when data or appEndPoint is absent.
        List<EndPoint> endPointList = new ArrayList<>();
        ApplyTokenResponse.Data data = response.getData();
        if (data != null) {
            List<String> appEndPoints = data.getMAppEndPoint();
            if (appEndPoints != null) {
                // Each string is parsed on its own as one EndPoint object; an entry whose parse
                // throws is logged and skipped, so two entries with one malformed yield a
                // one-element list.
                for (String eps : appEndPoints) {
                    try {
                        endPointList.add(AzerothHolder.INSTANCE.getJsonParser().fromJson(eps,
                                EndPoint.class));
                    } catch (Exception e) {
                        Log.e("UploadTokenHelperV2", "getRealEndPoint: ", e);
                    }
                }
            }
        }
        return endPointList;
    }

    /**
     * Sends one POST and returns the body text, or null when OkHttp reports no body.
     */
    public final String executeRequest(UploadParams uploadParams, ParamsFiller paramsFiller) {
        Object result = PatchProxy.applyTwoRefs(uploadParams, paramsFiller, this, UploadTokenHelperV2.class, "5");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, and that includes the
        // empty default url of UploadParams.
        HttpUrl httpUri = HttpUrl.get(uploadParams.getUrl());
        // toMutableMap makes a copy, so the filler's additions never reach the map stored in
        // UploadParams.params.
        Map paramsMap = MapsKt.toMutableMap(uploadParams.params);
        paramsFiller.fillParams(paramsMap);
        MapRequestBody requestBody = new MapRequestBody(paramsMap);
        // appver and sys come from the shared common params; the sub-biz header is added only when
        // subBiz is non-empty.
        Request.Builder requestBuilder = new Request.Builder()
                .url(httpUri.url())
                .post(requestBody)
                .addHeader("appver", AzerothHolder.get().getCommonParams().getAppVersion())
                .addHeader("sys", AzerothHolder.get().getCommonParams().getSysRelease());
        if (!TextUtils.isEmpty(uploadParams.getSubBiz())) {
            requestBuilder.addHeader("sub-biz", uploadParams.getSubBiz());
        }
        Request httpRequest = requestBuilder.build();
        try {
            // ResponseBody.string() reads the whole body into memory and closes it.
            ResponseBody body = createHttpClient()
                    .newCall(httpRequest)
                    .execute()
                    .body();
            return body != null ? body.string() : null;
        } catch (IOException e) {
            // sneakyThrow never returns, so this throw only satisfies the compiler; the
            // IOException reaches callers unchecked even though executeRequest declares no
            // exception.
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds a new client on each call, each with a new UploadCookieJar and its own connection
     * pool.
     */
    private final OkHttpClient createHttpClient() {
        Object result = PatchProxy.apply(this, UploadTokenHelperV2.class, "9");
        if (result != PatchProxyResult.class) {
            return (OkHttpClient) result;
        }
        OkHttpClient.Builder newBuilder = new OkHttpClient.Builder()
                .cookieJar(new UploadCookieJar());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Connect timeout is 30 seconds, read and write timeouts 60 seconds each;
        // ConvertToIOExceptionInterceptor is added as an application interceptor.
        OkHttpClient build = newBuilder
                .connectTimeout(30L, timeUnit)
                .addInterceptor(new ConvertToIOExceptionInterceptor())
                .readTimeout(60L, timeUnit)
                .writeTimeout(60L, timeUnit)
                .build();
        return build;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Inputs for one request: url and params drive executeRequest, token feeds TokenParamsFiller,
     * file feeds FileParamsFiller, and subBiz sets the optional header.
     */
    public static final class UploadParams {
        @NotNull
        public String url;
        @NotNull
        public Map<String, ? extends Object> params;
        @NotNull
        public String token;
        @NotNull
        public String subBiz;
        @Nullable
        public File file;
        /**
         * Same as passing a null file, so FileParamsFiller would send fileName "" and fileLength
         * 0.
         */
        public UploadParams() {
            this(null);
        }

        public UploadParams(@Nullable File file) {
            if (PatchProxy.applyVoidOneRefs(file, this, UploadParams.class, "5")) {
                return;
            }
            // Strings start empty and params starts as a read-only empty map, so url must be set
            // before any request.
            this.file = file;
            this.url = "";
            this.subBiz = "";
            this.params = MapsKt.emptyMap();
            this.token = "";
        }
        @Nullable
        public final File getFile() {
            return this.file;
        }
        @NotNull
        public final String getToken() {
            return this.token;
        }
        @NotNull
        public final String getSubBiz() {
            return this.subBiz;
        }
        @NotNull
        public final String getUrl() {
            return this.url;
        }

        public final void setUrl(@NotNull String uploadUrl) {
            if (PatchProxy.applyVoidOneRefs(uploadUrl, this, UploadParams.class, "1")) {
                return;
            }
            this.url = uploadUrl;
        }
        /**
         * The map is stored by reference; executeRequest copies it before any keys are added.
         */
        public final void setParams(@NotNull Map<String, ? extends Object> extraParams) {
            if (PatchProxy.applyVoidOneRefs(extraParams, this, UploadParams.class, "3")) {
                return;
            }
            this.params = extraParams;
        }
    }
    /**
     * executeRequest calls this on its copied parameter map so that each request type can add its
     * own keys before the body is built.
     */
    public interface ParamsFiller {
        void fillParams(@NotNull Map<String, Object> paramsMap);

    }

    /**
     * One upload server, decoded either directly from the endPoint list or from each appEndPoint
     * string.
     */
    public static final class EndPoint implements Serializable {
        @SerializedName("port")
        public short mPort;
        /**
         * Gson fills this from a host key or from the alternate ip key.
         */
        @SerializedName(alternate = "ip", value = "host")
        @Nullable
        public String mHost;
        @SerializedName("protocol")
        @Nullable
        public String mProtocol;

        @Nullable
        public final String getMHost() {
            return this.mHost;
        }
        @Nullable
        public final String getMProtocol() {
            return this.mProtocol;
        }
        public final short getMPort() {
            return this.mPort;
        }

        public final void setMHost(@Nullable String host) {
            this.mHost = host;
        }
        public final void setMProtocol(@Nullable String protocol) {
            this.mProtocol = protocol;
        }
        public final void setMPort(short port) {
            this.mPort = port;
        }
    }

    /**
     * Reply parsed by applyToken, which throws unless data.token is non-empty.
     */
    public static final class ApplyTokenResponse implements Serializable {
        public long serialVersionUID;
        @SerializedName("data")
        @Nullable
        public Data data;
        @SerializedName("message")
        @Nullable
        public String message;
        @SerializedName("status")
        @Nullable
        public Integer status;
        public ApplyTokenResponse() {
            if (PatchProxy.applyVoid(this, ApplyTokenResponse.class, "1")) {
                return;
            }
            this.serialVersionUID = -8677930038567430448L;
        }

        @Nullable
        public final Data getData() {
            return this.data;
        }
        @Nullable
        public final Integer getStatus() {
            return this.status;
        }
        @Nullable
        public final String getMessage() {
            return this.message;
        }

        public final void setData(@Nullable Data data) {
            this.data = data;
        }
        public final void setStatus(@Nullable Integer responseStatus) {
            this.status = responseStatus;
        }
        public final void setMessage(@Nullable String responseMessage) {
            this.message = responseMessage;
        }
        @Parcel
        public static final class Data implements Serializable {
            public static final long serialVersionUID = -8677930038567430111L;
            @SerializedName("token")
            @Nullable
            public String token;
            @SerializedName("endPoint")
            @NotNull
            public List<EndPoint> mEndPoints;
            /**
             * Each entry is a JSON string for one EndPoint; the entries are parsed only when
             * endPoint is empty.
             */
            @SerializedName("appEndPoint")
            @NotNull
            public List<String> mAppEndPoint;
            /**
             * Both lists start empty, so the getters return non-null unless the JSON holds an
             * explicit null or a setter replaces them.
             */
            public Data() {
                if (PatchProxy.applyVoid(this, Data.class, "3")) {
                    return;
                }
                this.mEndPoints = new ArrayList<>();
                this.mAppEndPoint = new ArrayList<>();
            }

            @NotNull
            public final List<String> getMAppEndPoint() {
                return this.mAppEndPoint;
            }
            @NotNull
            public final List<EndPoint> getMEndPoints() {
                return this.mEndPoints;
            }

            @Nullable
            public final String getToken() {
                return this.token;
            }

            public final void setMAppEndPoint(@NotNull List<String> appEndPointList) {
                if (PatchProxy.applyVoidOneRefs(appEndPointList, this, Data.class, "2")) {
                    return;
                }
                this.mAppEndPoint = appEndPointList;
            }
            public final void setMEndPoints(@NotNull List<EndPoint> endPoints) {
                if (PatchProxy.applyVoidOneRefs(endPoints, this, Data.class, "1")) {
                    return;
                }
                this.mEndPoints = endPoints;
            }
            public final void setToken(@Nullable String uploadToken) {
                this.token = uploadToken;
            }
        }
    }

    /**
     * Reply parsed by applyBlobKey; only data.blobstoreKey decides success, and status and message
     * only fill the error.
     */
    public static final class ApplyBlobKeyResponse implements Serializable {
        public long serialVersionUID;
        @SerializedName("data")
        @Nullable
        public Data data;
        @SerializedName("message")
        @Nullable
        public String message;
        @SerializedName("status")
        @Nullable
        public Integer status;
        public ApplyBlobKeyResponse() {
            if (PatchProxy.applyVoid(this, ApplyBlobKeyResponse.class, "1")) {
                return;
            }
            this.serialVersionUID = -8677930038567430412L;
        }
        @Nullable
        public final Data getData() {
            return this.data;
        }

        @Nullable
        public final Integer getStatus() {
            return this.status;
        }
        @Nullable
        public final String getMessage() {
            return this.message;
        }
        public final void setData(@Nullable Data data) {
            this.data = data;
        }

        public final void setStatus(@Nullable Integer responseStatus) {
            this.status = responseStatus;
        }
        public final void setMessage(@Nullable String responseMessage) {
            this.message = responseMessage;
        }
        @Parcel
        public static final class Data implements Serializable {
            public static final long serialVersionUID = -8677930038567430123L;
            @SerializedName("blobstoreKey")
            @Nullable
            public String blobstoreKey;
            @Nullable
            public final String getBlobstoreKey() {
                return this.blobstoreKey;
            }
            public final void setBlobstoreKey(@Nullable String blobKey) {
                this.blobstoreKey = blobKey;
            }
        }
    }
}
