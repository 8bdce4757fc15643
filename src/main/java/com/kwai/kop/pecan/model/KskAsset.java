/*
 * Holds one asset's fields as passed to and returned from KskManager's native methods. Every field
 * is final except isEmbedFile7zip, which is not a constructor argument and starts false. The
 * seventeen constructor values are stored as given, with the non-null ones checked. The
 * no-argument constructor goes through the mask constructor, so every field holds its default.
 * toString prints only a subset of the fields.
 */
package com.kwai.kop.pecan.model;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public final class KskAsset {

    @NotNull
    public final String bizType;

    @NotNull
    public final String assetId;

    public final int versionCode;

    @NotNull
    public final String versionName;

    /**
     * Defaults to -1 rather than 0 when the mask constructor fills it in.
     */
    public final long taskId;

    public final int publishStatus;

    @NotNull
    public final String filters;

    @NotNull
    public final String extraInfo;

    @NotNull
    public final String installDir;

    public final int source;

    @NotNull
    public final String md5;

    @NotNull
    public final String url;

    @NotNull
    public final String embedPath;

    /**
     * Stored by reference without copying, so later changes to a mutable list passed in show
     * through getSubAssets.
     */
    @NotNull
    public final List<KskSubAsset> subAssets;

    public final int assetState;

    public final int cacheType;

    public final int compressState;

    /**
     * Changed only through setEmbedFile7zip and left out of toString.
     */
    public boolean isEmbedFile7zip;

    /**
     * Every String and the list are checked and throw on null; the int fields and taskId are taken
     * as given.
     */
    public KskAsset(@NotNull String bizType, @NotNull String assetId, int versionCode, @NotNull String versionName, long taskId, int publishStatus, @NotNull String filters, @NotNull String extraInfo, @NotNull String installDir, int source, @NotNull String md5, @NotNull String url, @NotNull String embedPath, @NotNull List<KskSubAsset> subAssets, int assetState, int cacheType, int compressState) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(filters, "filters");
        Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
        Intrinsics.checkNotNullParameter(installDir, "installDir");
        Intrinsics.checkNotNullParameter(md5, "md5");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(embedPath, "embedPath");
        Intrinsics.checkNotNullParameter(subAssets, "subAssets");
        this.bizType = bizType;
        this.assetId = assetId;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.taskId = taskId;
        this.publishStatus = publishStatus;
        this.filters = filters;
        this.extraInfo = extraInfo;
        this.installDir = installDir;
        this.source = source;
        this.md5 = md5;
        this.url = url;
        this.embedPath = embedPath;
        this.subAssets = subAssets;
        this.assetState = assetState;
        this.cacheType = cacheType;
        this.compressState = compressState;
    }

    public KskAsset() {
        // 131071 is 2^17 - 1, so all seventeen mask bits are set and every null or zero passed
        // here is replaced: strings become empty, ints 0, taskId -1 and subAssets an empty list.
        this(null, null, 0, null, 0, 0, null, null, null, 0, null, null, null, null, 0, 0, 0, 131071, null);
    }

    /**
     * Bit values 1, 2, 4 up to 65536 map to the seventeen parameters in order, and a set bit swaps
     * in that parameter's default; mask 16 replaces only taskId with -1, and mask 8192 replaces
     * only subAssets with an empty list.
     */
    public /** synthetic */ KskAsset(String bizType, String assetId, int versionCode, String versionName, long taskId, int publishStatus, String filters, String extraInfo, String installDir, int source, String md5, String url, String embedPath, List subAssets, int assetState, int cacheType, int compressState, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : bizType, (mask & 2) != 0 ? "" : assetId, (mask & 4) != 0 ? 0 : versionCode, (mask & 8) != 0 ? "" : versionName, (mask & 16) != 0 ? -1L : taskId, (mask & 32) != 0 ? 0 : publishStatus, (mask & 64) != 0 ? "" : filters, (mask & 128) != 0 ? "" : extraInfo, (mask & 256) != 0 ? "" : installDir, (mask & 512) != 0 ? 0 : source, (mask & 1024) != 0 ? "" : md5, (mask & 2048) != 0 ? "" : url, (mask & 4096) != 0 ? "" : embedPath, (mask & 8192) != 0 ? CollectionsKt.emptyList() : subAssets, (mask & 16384) != 0 ? 0 : assetState, (32768 & mask) != 0 ? 0 : cacheType, (mask & 65536) != 0 ? 0 : compressState);
    }

    public final int getAssetState() {
        return this.assetState;
    }

    @NotNull
    public final String getAssetId() {
        return this.assetId;
    }

    @NotNull
    public final String getBizType() {
        return this.bizType;
    }

    public final int getCacheType() {
        return this.cacheType;
    }

    public final int getCompressState() {
        return this.compressState;
    }

    @NotNull
    public final String getFilters() {
        return this.filters;
    }

    @NotNull
    public final String getEmbedPath() {
        return this.embedPath;
    }

    @NotNull
    public final String getExtraInfo() {
        return this.extraInfo;
    }

    @NotNull
    public final String getInstallDir() {
        return this.installDir;
    }

    @NotNull
    public final String getMd5() {
        return this.md5;
    }

    public final int getPublishStatus() {
        return this.publishStatus;
    }

    public final int getSource() {
        return this.source;
    }

    @NotNull
    public final List<KskSubAsset> getSubAssets() {
        return this.subAssets;
    }

    public final long getTaskId() {
        return this.taskId;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    @NotNull
    public final String getVersionName() {
        return this.versionName;
    }

    public final boolean isEmbedFile7zip() {
        return this.isEmbedFile7zip;
    }

    public final void setEmbedFile7zip(boolean embedFile7zip) {
        this.isEmbedFile7zip = embedFile7zip;
    }

    @Override
    @NotNull
    public String toString() {
        // A non-sentinel PatchProxy result replaces the built string.
        Object result = PatchProxy.apply(this, KskAsset.class, "1");
        if (result != PatchProxyResult.class) {
            return ((String) result);
        }
        // Leaves out publishStatus, filters, md5, url, embedPath, subAssets, assetState and
        // isEmbedFile7zip, so two assets that differ only in those print the same.
        return "KskAsset{bizType=" + this.bizType + ", assetId=" + this.assetId + ", versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", taskId=" + this.taskId + ", extraInfo=" + this.extraInfo + ", installDir=" + this.installDir + ", source=" + this.source + ", cacheType=" + this.cacheType + ", compressState=" + this.compressState + '}';
    }
}
