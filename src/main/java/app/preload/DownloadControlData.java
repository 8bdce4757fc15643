/*
 * Holds one preload download-control record that Gson maps to and from JSON. Its 18 fields are
 * strings, a string list, ints and longs. The masked constructor gives every field a default
 * chosen by one bit of its mask. The no-argument constructor sets every bit, so Gson-created
 * instances start from defaults and keep them for any key the JSON lacks. equals, hashCode and
 * toString all cover the same 18 fields.
 */
package app.preload;

import com.kwai.performance.fluency.dynamic.disk.preload.model.KwaiDDCPathWriteCheckResult;
import com.kwai.performance.fluency.dynamic.disk.preload.model.KwaiDDCPreloadControlType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadControlData {

    /**
     * Defaults to -1 when its mask bit is set.
     */
    @SerializedName("activityExpireTime")
    public long activityExpireTime;

    @SerializedName("bizFT")
    @NotNull
    public String bizFt;

    @SerializedName("bizType")
    @NotNull
    public String bizType;

    /**
     * Defaults to -1 when its mask bit is set.
     */
    @SerializedName("controlLatency")
    public long controlLatency;

    @SerializedName("diskCacheKey")
    @NotNull
    public String diskCacheKey;

    @SerializedName("diskCachePath")
    @NotNull
    public String diskCachePath;

    /**
     * Serialized under the JSON key "bizId", not "downloadUrl"; defaults to the empty string.
     */
    @SerializedName("bizId")
    @NotNull
    public String downloadUrl;

    @SerializedName("ftList")
    @NotNull
    public List<String> ftList;

    /**
     * An int, not a boolean; defaults to -1, like isUsed.
     */
    @SerializedName("isCleaned")
    public int isCleaned;

    @SerializedName("isUsed")
    public int isUsed;

    @SerializedName("lastWriteTimeInterval")
    public long lastWriteTimeInterval;

    /**
     * Defaults to the int value of KwaiDDCPathWriteCheckResult.Default.
     */
    @SerializedName("pathWriteCheckResult")
    public int pathWriteCheckResult;

    /**
     * Defaults to the int value of KwaiDDCPreloadControlType.Ineffective.
     */
    @SerializedName("policy")
    public int policy;

    @SerializedName("priority")
    public int priority;

    /**
     * curRange, topNRange and totalRange all default to -1.
     */
    @SerializedName("curRange")
    public int curRange;

    @SerializedName("isActivity")
    public int isActivity;

    @SerializedName("topNRange")
    public int topNRange;

    @SerializedName("totalRange")
    public int totalRange;

    /**
     * Bit n of defaultsMask selects the default for one field, in this order: 1 priority, 2 bizType, 4
     * bizFt, 8 downloadUrl, 16 ftList, 32 diskCachePath, 64 diskCacheKey, 128 isActivity, 256
     * activityExpireTime, 512 totalRange, 1024 topNRange, 2048 curRange, 4096 policy, 8192 isUsed,
     * 16384 isCleaned, 32768 lastWriteTimeInterval, 65536 pathWriteCheckResult, 131072
     * controlLatency.
     */
    public DownloadControlData(int priorityArg, String bizTypeArg, String bizFtArg, String downloadUrlArg, List ftListArg, String diskCachePathArg, String diskCacheKeyArg, int isActivityArg, long activityExpireTimeArg, int totalRangeArg, int topNRangeArg, int curRangeArg, int policyArg, int isUsedArg, int isCleanedArg, long lastWriteTimeIntervalArg, int pathWriteCheckResultArg, long controlLatencyArg, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Object-typed values only come from their defaults; a cleared mask bit leaves them null
        String bizTypeValue = (defaultsMask & 2) != 0 ? "" : null;
        String bizFtValue = (defaultsMask & 4) != 0 ? "" : null;
        String downloadUrlValue = (defaultsMask & 8) != 0 ? "" : null;
        ArrayList<String> ftListValue = (defaultsMask & 16) != 0 ? new ArrayList<>() : null;
        String diskCachePathValue = (defaultsMask & 32) != 0 ? "" : null;
        // diskCacheKey alone defaults to the four-letter text "NULL" rather than to an empty
        // string.
        String diskCacheKeyValue = (defaultsMask & 64) != 0 ? "NULL" : null;
        // These two defaults come from enum values; with their bits clear, the passed ints are
        // used.
        int policyValue = (defaultsMask & 4096) != 0 ? KwaiDDCPreloadControlType.Ineffective.getValue() : policyArg;
        int pathWriteCheckResultValue = (defaultsMask & 65536) != 0 ? KwaiDDCPathWriteCheckResult.Default.getValue() : pathWriteCheckResultArg;
        // These checks throw whenever bit 2, 4, 8, 16, 32 or 64 is clear, because the value above
        // is then null; a working mask must set all six.
        Intrinsics.checkNotNullParameter(bizTypeValue, "bizType");
        Intrinsics.checkNotNullParameter(bizFtValue, "bizFt");
        Intrinsics.checkNotNullParameter(downloadUrlValue, "downloadUrl");
        Intrinsics.checkNotNullParameter(ftListValue, "ftList");
        Intrinsics.checkNotNullParameter(diskCachePathValue, "diskCachePath");
        Intrinsics.checkNotNullParameter(diskCacheKeyValue, "diskCacheKey");
        // Unlike the object fields, primitive fields take the passed argument when their bit is
        // clear. For example, mask 262142 (all bits but 1) with priorityArg 5 gives priority 5 and
        // defaults everywhere else.
        this.priority = (defaultsMask & 1) != 0 ? -1 : priorityArg;
        this.bizType = bizTypeValue;
        this.bizFt = bizFtValue;
        this.downloadUrl = downloadUrlValue;
        this.ftList = ftListValue;
        this.diskCachePath = diskCachePathValue;
        this.diskCacheKey = diskCacheKeyValue;
        // isActivity and lastWriteTimeInterval default to 0; the other plain ints and longs
        // default to -1.
        this.isActivity = (defaultsMask & 128) != 0 ? 0 : isActivityArg;
        this.activityExpireTime = (defaultsMask & 256) != 0 ? -1L : activityExpireTimeArg;
        this.totalRange = (defaultsMask & 512) != 0 ? -1 : totalRangeArg;
        this.topNRange = (defaultsMask & 1024) != 0 ? -1 : topNRangeArg;
        this.curRange = (defaultsMask & 2048) != 0 ? -1 : curRangeArg;
        this.policy = policyValue;
        this.isUsed = (defaultsMask & 8192) != 0 ? -1 : isUsedArg;
        this.isCleaned = (defaultsMask & 16384) != 0 ? -1 : isCleanedArg;
        this.lastWriteTimeInterval = (defaultsMask & 32768) != 0 ? 0L : lastWriteTimeIntervalArg;
        this.pathWriteCheckResult = pathWriteCheckResultValue;
        this.controlLatency = (defaultsMask & 131072) != 0 ? -1L : controlLatencyArg;
    }

    public DownloadControlData() {
        // 262143 is 2^18 − 1, so all 18 mask bits are set. Every argument is ignored, and every
        // field takes its default: priority, the ranges, isUsed, isCleaned, activityExpireTime and
        // controlLatency become -1, the strings become empty except diskCacheKey, and ftList
        // becomes a new empty list.
        this(0, null, null, null, null, null, null, 0, 0L, 0, 0, 0, 0, 0, 0, 0L, 0, 0L, 262143, null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadControlData)) {
            return false;
        }
        DownloadControlData downloadControlData = (DownloadControlData) other;
        if (this.priority != downloadControlData.priority) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bizType, downloadControlData.bizType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bizFt, downloadControlData.bizFt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, downloadControlData.downloadUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ftList, downloadControlData.ftList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diskCachePath, downloadControlData.diskCachePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diskCacheKey, downloadControlData.diskCacheKey)) {
            return false;
        }
        if (this.isActivity != downloadControlData.isActivity) {
            return false;
        }
        if (this.activityExpireTime != downloadControlData.activityExpireTime) {
            return false;
        }
        if (this.totalRange != downloadControlData.totalRange) {
            return false;
        }
        if (this.topNRange != downloadControlData.topNRange) {
            return false;
        }
        if (this.curRange != downloadControlData.curRange) {
            return false;
        }
        if (this.policy != downloadControlData.policy) {
            return false;
        }
        if (this.isUsed != downloadControlData.isUsed) {
            return false;
        }
        if (this.isCleaned != downloadControlData.isCleaned) {
            return false;
        }
        if (this.lastWriteTimeInterval != downloadControlData.lastWriteTimeInterval) {
            return false;
        }
        if (this.pathWriteCheckResult != downloadControlData.pathWriteCheckResult) {
            return false;
        }
        return this.controlLatency == downloadControlData.controlLatency;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold in constructor-parameter order; it dereferences the five strings
        // and ftList, which both constructors leave non-null.
        int hashCode = ((((((((((((((this.priority * 31 + this.bizType.hashCode()) * 31 + this.bizFt.hashCode()) * 31 + this.downloadUrl.hashCode()) * 31 + this.ftList.hashCode()) * 31 + this.diskCachePath.hashCode()) * 31 + this.diskCacheKey.hashCode()) * 31 + this.isActivity) * 31 + ((int) (this.activityExpireTime ^ (this.activityExpireTime >>> 32)))) * 31 + this.totalRange) * 31 + this.topNRange) * 31 + this.curRange) * 31 + this.policy) * 31 + this.isUsed) * 31 + this.isCleaned) * 31;
        long writeIntervalValue = this.lastWriteTimeInterval;
        // Each long is folded as (v ^ (v >>> 32)) cast to int, as Long.hashCode does. For the
        // default -1L this gives 0xFFFFFFFF00000000, whose low 32 bits are 0, so it adds 0.
        return (((hashCode + ((int) (writeIntervalValue ^ (writeIntervalValue >>> 32)))) * 31 + this.pathWriteCheckResult) * 31) + ((int) (this.controlLatency ^ (this.controlLatency >>> 32)));
    }

    @Override
    @NotNull
    public String toString() {
        return "KwaiDDCDownloadControlData(priority=" + this.priority + ", bizType=" + this.bizType + ", bizFt=" + this.bizFt + ", downloadUrl=" + this.downloadUrl + ", ftList=" + this.ftList + ", diskCachePath=" + this.diskCachePath + ", diskCacheKey=" + this.diskCacheKey + ", isActivity=" + this.isActivity + ", activityExpireTime=" + this.activityExpireTime + ", totalRange=" + this.totalRange + ", topNRange=" + this.topNRange + ", curRange=" + this.curRange + ", policy=" + this.policy + ", isUsed=" + this.isUsed + ", isCleaned=" + this.isCleaned + ", lastWriteTimeInterval=" + this.lastWriteTimeInterval + ", pathWriteCheckResult=" + this.pathWriteCheckResult + ", controlLatency=" + this.controlLatency + ')';
    }
}
