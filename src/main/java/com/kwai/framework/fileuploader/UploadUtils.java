/*
 * Sends a file to the server as a multipart POST and turns the reply into an upload token.
 * uploadHprofFile builds the file part, sends it with the caller's extra info and extension and
 * the fixed biz type "hprof" through a FileUploadApi that FactoryRegistry creates for
 * UploadConfig, then maps the reply to its uploadToken.
 */
package com.kwai.framework.fileuploader;

import com.google.gson.JsonObject;
import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.BaseNetworkConfig;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import network.FactoryRegistry;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import response.ApiResponse;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** Uploads diagnostic files (heap dumps) to the app's server; the stream gives the upload token. */
public final class UploadUtils {
    private UploadUtils() {
    }

    public static Observable<String> uploadHprofFile(File file, String extraInfo, String fileExtension) {
        // The part is named "file", keeps the file's own name and is typed octet-stream, so the
        // bytes go as they are.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.get("application/octet-stream"), file));
        return FactoryRegistry.create(new UploadConfig(), FileUploadApi.class)
                .uploadFile(filePart, extraInfo, fileExtension, "hprof")
                .map(response -> {
                    JsonObject body = response.body();
                    // A failed reply, a missing body or a body without uploadToken ends the stream
                    // in onError, with the code and error message, instead of a token.
                    if (!response.isSuccess() || body == null || !body.has("uploadToken")) {
                        throw new IllegalStateException("upload failed: " + response.code() + " " + response.errorMsg());
                    }
                    return body.get("uploadToken").getAsString();
                });
    }

    interface FileUploadApi {
        @Multipart
        @POST("log/file/upload")
        Observable<ApiResponse<JsonObject>> uploadFile(@Part MultipartBody.Part file, @Part("extraInfo") String extraInfo,
                @Part("fileExtension") String fileExtension, @Part("bizType") String bizType);
    }

    static final class UploadConfig extends BaseNetworkConfig {
        UploadConfig() {
            // Calls take the API route, with the io scheduler handed to the base network config.
            super(RouteType.API, Schedulers.io());
        }
    }
}
