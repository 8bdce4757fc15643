/*
 * Holds parsed settings: an enable flag, a size limit, an expiry in days, white and black id
 * lists, and optional feature flags. initFrom takes every field from another instance and logs the
 * result. updateFrom takes only the black list, so the other settings stay as of the last init.
 * isListMatch tests an id against a list such as whiteList or blackList.
 */
package offline.config;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import logging.Logger;

import netutil.BooleanUtil;

public final class UdeConfig implements ConfigValue<UdeConfig> {
    @SerializedName("enable")
    @JvmField
    public boolean enable;

    @SerializedName("maxLimitSize")
    @JvmField
    @Nullable
    public Long maxLimitSize;

    @SerializedName("expiredDay")
    @JvmField
    @Nullable
    public Integer expiredDay;

    @SerializedName("whiteList")
    @JvmField
    @Nullable
    public List<String> whiteList;

    @SerializedName("blackList")
    @JvmField
    @Nullable
    public List<String> blackList;

    @SerializedName("statisticsEnable")
    @JvmField
    @Nullable
    public Boolean statisticsEnable;

    @SerializedName("topNEnable")
    @JvmField
    @Nullable
    public Boolean topNEnable;
    /** With mark-delete, a removed package keeps its entries, marked with why it went. */
    @SerializedName("markDeleteEnable")
    @JvmField
    @Nullable
    public Boolean markDeleteEnable;

    public String tag;

    public UdeConfig() {
        if (PatchProxy.applyVoid(this, UdeConfig.class, "8")) {
            return;
        }
        this.tag = "UDEConfig";
    }

    public final boolean getStatisticsEnable() {
        Object apply = PatchProxy.apply(this, UdeConfig.class, "6");
        // A reply other than PatchProxyResult.class from PatchProxy becomes the result; otherwise
        // the nullable flag is turned into a boolean with BooleanUtil.isTrue.
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : BooleanUtil.isTrue(this.statisticsEnable);
    }

    public final boolean isMarkDeleteEnabled() {
        // Unlike the neighbouring getters, this one reads the flag directly without going through
        // PatchProxy first.
        return BooleanUtil.isTrue(this.markDeleteEnable);
    }

    public final boolean getTopNEnable() {
        Object apply = PatchProxy.apply(this, UdeConfig.class, "7");
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : BooleanUtil.isTrue(this.topNEnable);
    }

    @Override
    public void initFrom(@NotNull UdeConfig other) {
        if (PatchProxy.applyVoidOneRefs(other, this, UdeConfig.class, "1")) {
            return;
        }
        this.enable = other.enable;
        this.maxLimitSize = other.maxLimitSize;
        this.expiredDay = other.expiredDay;
        this.whiteList = other.whiteList;
        this.blackList = other.blackList;
        this.statisticsEnable = other.statisticsEnable;
        this.topNEnable = other.topNEnable;
        // Lists are assigned by reference, so both instances share them.
        this.markDeleteEnable = other.markDeleteEnable;
        Logger.log(this.tag, "UDEConfig value init:enable:" + this.enable + ", maxLimitSize:" + this.maxLimitSize + ", expiredDay:" + this.expiredDay + ", whiteList:" + this.whiteList + ", blackList:" + this.blackList + ", statisticsEnable:" + this.statisticsEnable + ", topNEnable:" + this.topNEnable);
    }

    @Override
    public void updateFrom(@NotNull UdeConfig other) {
        if (PatchProxy.applyVoidOneRefs(other, this, UdeConfig.class, "2")) {
            return;
        }
        // Only the black list follows updates; enable, the limits and the white list keep their
        // init values, which the log line below still prints.
        this.blackList = other.blackList;
        Logger.log(this.tag, "UDEConfig value changed:enable:" + this.enable + ", maxLimitSize:" + this.maxLimitSize + ", expiredDay:" + this.expiredDay + ", whiteList:" + this.whiteList + ", blackList:" + this.blackList);
    }

    /**
     * A null or empty list never matches. A null value matches only a null entry or "*".
     */
    public final boolean isListMatch(String value, List<String> patterns) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(value, patterns, this, UdeConfig.class, "3");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Boolean) applyTwoRefs).booleanValue();
        }
        if (patterns == null || patterns.isEmpty()) {
            return false;
        }
        // "*" in the list matches every id
        for (String pattern : patterns) {
            // The first hit ends the loop. For example, value "x" against ["a", "*"] fails on "a"
            // and then matches on "*".
            if (Intrinsics.areEqual(pattern, value) || Intrinsics.areEqual(pattern, "*")) {
                return true;
            }
        }
        return false;
    }
}
