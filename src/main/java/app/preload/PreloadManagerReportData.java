/*
 * Groups a control config, per-download records, string tags, a float score, a first-launch flag
 * and a count into one object. Its JSON keys mix snake_case and camelCase. Four of the fields are
 * final and set once by the constructor, while isFirstLaunch and maxSavePolicyCount stay mutable
 * public fields. equals, hashCode and toString all cover the same six fields in the same order.
 */
package app.preload;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PreloadManagerReportData {
    /**
     * This is the only field that may be null. equals handles that through areEqual, and hashCode
     * maps a null to 0.
     */
    @SerializedName("config")
    @Nullable
    public final PreloadControlConfig preloadConfig;

    @SerializedName("data")
    @NotNull
    public final List<DownloadControlData> downloadData;

    @SerializedName("people_tag")
    @NotNull
    public final List<String> peopleTag;

    @SerializedName("disk_tolerance_score")
    public final float diskToleranceScore;

    @SerializedName("isFirstLaunch")
    public boolean isFirstLaunch;

    @SerializedName("maxSavePolicyCount")
    public int maxSavePolicyCount;

    public PreloadManagerReportData(@Nullable PreloadControlConfig preloadConfig, @NotNull List<DownloadControlData> downloadData, @NotNull List<String> peopleTag, float diskToleranceScore, boolean isFirstLaunch, int maxSavePolicyCount) {
        this.preloadConfig = preloadConfig;
        this.downloadData = downloadData;
        this.peopleTag = peopleTag;
        this.diskToleranceScore = diskToleranceScore;
        this.isFirstLaunch = isFirstLaunch;
        this.maxSavePolicyCount = maxSavePolicyCount;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PreloadManagerReportData)) {
            return false;
        } else {
            PreloadManagerReportData data = (PreloadManagerReportData)other;
            if (!Intrinsics.areEqual(this.preloadConfig, data.preloadConfig)) {
                return false;
            } else if (!Intrinsics.areEqual(this.downloadData, data.downloadData)) {
                return false;
            } else if (!Intrinsics.areEqual(this.peopleTag, data.peopleTag)) {
                return false;
            } else if (Float.compare(this.diskToleranceScore, data.diskToleranceScore) != 0) {
                return false;
            } else if (this.isFirstLaunch != data.isFirstLaunch) {
                return false;
            } else {
                return this.maxSavePolicyCount == data.maxSavePolicyCount;
            }
        }
    }

    @Override
    public int hashCode() {
        PreloadControlConfig config = this.preloadConfig;
        int result;
        // A null config seeds the fold with 0. For example, a null config, two empty lists (hash 1
        // each), score 0.0f, false and 0 give 1, then 32, 992, 30752 and finally 953312.
        if (config == null) {
            result = 0;
        } else {
            result = config.hashCode();
        }

        result = ((result * 31 + this.downloadData.hashCode()) * 31 + this.peopleTag.hashCode()) * 31 + Float.floatToIntBits(this.diskToleranceScore);
        int firstLaunch = this.isFirstLaunch ? 1 : 0;

        // The two mutable fields are part of the hash, so changing either one while the object
        // sits in a hash-based set or map moves it to another bucket.
        return (result * 31 + firstLaunch) * 31 + this.maxSavePolicyCount;
    }

    @Override
    @NotNull
    public String toString() {
        PreloadControlConfig preloadConfig = this.preloadConfig;
        List downloadData = this.downloadData;
        List peopleTag = this.peopleTag;
        float diskToleranceScore = this.diskToleranceScore;
        boolean isFirstLaunch = this.isFirstLaunch;
        int maxSavePolicyCount = this.maxSavePolicyCount;
        StringBuilder builder = new StringBuilder();
        builder.append("KwaiDDCPreloadManagerReportData(preloadConfig=");
        builder.append(preloadConfig);
        builder.append(", downloadData=");
        builder.append(downloadData);
        builder.append(", peopleTag=");
        builder.append(peopleTag);
        builder.append(", diskToleranceScore=");
        builder.append(diskToleranceScore);
        builder.append(", isFirstLaunch=");
        builder.append(isFirstLaunch);
        builder.append(", maxSavePolicyCount=");
        builder.append(maxSavePolicyCount);
        builder.append(")");
        return builder.toString();
    }
}
