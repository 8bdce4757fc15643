/*
 * Describes one download: source URL, destination directory and file name, checksum, retry and
 * connection limits, headers, priority, tags and nested option and cache types. Setters change
 * this object in place and return it, so calls chain. Getters read the public fields directly.
 * Text fields start as empty strings or "default" rather than null, while the optional ones start
 * null.
 */
package app.download;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class DownloadRequest {

    /**
     * Stores fileType after a null check; no getter for it is defined in this class.
     */
    @NotNull
    public final DownloadRequest setFileType(@NotNull String ft) {
        Intrinsics.checkParameterIsNotNull(ft, "ft");
        this.fileType = ft;
        return this;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final DownloadRequest setType(@NotNull String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
        return this;
    }

    /**
     * The argument is named type but is stored in scene, not in the type field.
     */
    @NotNull
    public final DownloadRequest setScene(@NotNull String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.scene = type;
        return this;
    }

    @NotNull
    public final String getMd5() {
        return this.md5;
    }

    @NotNull
    public final String getDir() {
        return this.dir;
    }

    /**
     * Sets both parts of the destination in one call. Both fields start empty, so a request that
     * never gets a destination keeps an empty dir and filename.
     */
    @NotNull
    public final DownloadRequest setDestination(@NotNull String dir, @NotNull String filename) {
        Intrinsics.checkParameterIsNotNull(dir, "dir");
        Intrinsics.checkParameterIsNotNull(filename, "filename");
        this.dir = dir;
        this.filename = filename;
        return this;
    }

    @NotNull
    public final String getFilename() {
        return this.filename;
    }

    @NotNull
    public final DownloadRequest setUrl(@NotNull String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.url = url;
        return this;
    }

    public final int getMaxConnections() {
        return this.maxConnections;
    }


    public final int getRetryCount() {
        return this.retryCount;
    }

    public boolean forceReload = false;
    @Nullable
    public String fileType;
    @Nullable
    public String type;
    @NotNull
    public String url = "";
    @NotNull
    public String md5 = "";
    @NotNull
    public String dir = "";
    @NotNull
    public String filename = "";
    /**
     * Starts at 3 and is read through getRetryCount.
     */
    public int retryCount = 3;
    public boolean wifiOnly;
    @Nullable
    public Map<String, String> headers;
    /**
     * Starts at -1 and is read through getMaxConnections; sliceCount below starts at 1.
     */
    public int maxConnections = -1;
    public int sliceCount = 1;
    public boolean resumable;
    public boolean deleteOnFail;
    public boolean silent;
    @Nullable
    public Map<String, Serializable> extras;
    @Nullable
    public String remark;
    @NotNull
    public String scene = "default";
    @NotNull
    public String channel = "default";
    @Nullable
    public String tag;
    @Nullable
    public RequestOptions options;
    /** Higher goes first. */
    public int priority;
    @Nullable
    public String bizType;
    @Nullable
    public String sdkName;
    /** Where a unified-disk-cache download keeps its files and how it is ranked. */
    @Nullable
    public BizMessage bizMessage;

    /**
     * Unlike the other setters, setBizType and setSdkName run no null check, so a null argument is
     * stored as given.
     */
    public final DownloadRequest setBizType(@NotNull String bizType) {
        this.bizType = bizType;
        return this;
    }

    public final DownloadRequest setSdkName(@NotNull String sdkName) {
        this.sdkName = sdkName;
        return this;
    }

    /** The unified-disk-cache part of a download: root, business id, file types and top-n ranking. */
    public static final class BizMessage {
        public String rootPath;
        public String bizId;
        /**
         * Starts as an empty array rather than null. setFileTypes stores whatever array reference
         * it gets, null included.
         */
        public String[] fileTypes = new String[0];
        /**
         * topNRange, totalRange and curRange all start at -1 until set.
         */
        public int topNRange = -1;
        public int totalRange = -1;
        public int curRange = -1;
        public boolean isActivity;
        public long expireTime;
        public Map<String, String> extraParams;

        public void setFileTypes(String[] fileTypes) {
            this.fileTypes = fileTypes;
        }
    }

    /**
     * Timeout, cache, auth and file-type settings that a request carries in its options field.
     * Each field starts at its Java default, so timeouts are 0 and references are null until set.
     */
    public static final class RequestOptions {
        public int connectTimeout;
        public int writeTimeout;
        public int readTimeout;
        public long timeoutMillis;
        @Nullable
        public Map<String, ? extends Serializable> extras;
        public boolean cacheEnabled;
        @Nullable
        public String[] fileTypes;
        @Nullable
        public String authToken;
        @Nullable
        public String authSecret;

        /**
         * Stores the given array itself after a null check and returns this options object, so
         * calls chain.
         */
        @NotNull
        public final RequestOptions setFileTypes(@NotNull String[] ftValues) {
            Intrinsics.checkParameterIsNotNull(ftValues, "ftValues");
            fileTypes = ftValues;
            return this;
        }
    }
}
