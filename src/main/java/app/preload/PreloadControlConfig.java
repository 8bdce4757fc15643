/*
 * Carries the switches, limits and path or policy lists that gate preloading, mapped to JSON
 * through Gson keys, some of which differ from the Java field names. The mask constructor is the
 * single place where defaults live: each of the 25 parameters owns one bit, and a set bit swaps
 * the passed value for its default before every field is assigned. The no-argument constructor
 * sets all 25 bits, so a fresh instance carries every default. equals, hashCode and toString all
 * walk the same 25 fields in declaration order, so two configs are equal only when every value and
 * every collection's contents match.
 */
package app.preload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

// 预加载接口管控
public final class PreloadControlConfig {
    /**
     * Read from the JSON key enablePreloadControl rather than the field name, so renaming the
     * field in Java leaves the wire format unchanged; mask bit 1 defaults it to false.
     */
    @SerializedName("enablePreloadControl")
    public boolean enableControl; // 总开关，默认关闭

    @SerializedName("enableRealTimeUpdateConfig")
    public boolean enableRealTimeUpdateConfig; // 实时更新预加载配置开关，默认关闭

    @SerializedName("enablePeopleListControl")
    public boolean enablePeopleListControl; // 获取人群配置开关，默认关闭

    /**
     * The only final field in this class, so it gets its value once, in the constructor; mask bit
     * 8 defaults it to false.
     */
    @SerializedName("enableMatchListExpired")
    public final boolean enableMatchListExpired;

    @SerializedName("enableReport")
    public boolean enableReport; // 上报开关，默认关闭

    @SerializedName("enablePrintLog")
    public boolean enablePrintLog; // log 开关，默认关闭

    /**
     * Defaults to false under mask bit 64.
     */
    @SerializedName("enableExistingPreloadAllow")
    public boolean enableExistingPreloadAllow;

    /**
     * Defaults to false under mask bit 128.
     */
    @SerializedName("enableReuseDenyPolicy")
    public boolean enableReuseDenyPolicy;

    /**
     * The default set by mask bit 256 is 1209600 seconds, which is 14 × 86400, or 14 days.
     */
    @SerializedName("reusePolicyExpiredTimeSeconds")
    public long reusePolicyExpiredTimeSeconds; // 过期时间，单位：秒

    /**
     * Defaults to a new empty ArrayList under mask bit 512; equals and hashCode both use its
     * contents, not its identity.
     */
    @SerializedName("reuseDenyPolicyPathList")
    @NotNull
    public List<String> reuseDenyPolicyPathList;

    @SerializedName("enableDownloadCompletionTag")
    public boolean enableDownloadCompletionTag; // 下载完成后添加成功标记

    /**
     * Defaults to 30 seconds under mask bit 2048.
     */
    @SerializedName("downloadCompletionDelaySeconds")
    public int downloadCompletionDelaySeconds; // 添加成功延迟，单位：秒

    @SerializedName("enableCheckWriteMark")
    public boolean enableCheckWriteMark;

    /**
     * Defaults to 50 under mask bit 8192 and is stored as a long.
     */
    @SerializedName("markWriteInterval")
    public long markWriteInterval; // 标记写入时间间隔

    @SerializedName("enableReuseAllowPolicy")
    public boolean enableReuseAllowPolicy;

    /**
     * Defaults to 1000 under mask bit 32768.
     */
    @SerializedName("saveAllowPolicyLimit")
    public long saveAllowPolicyLimit; // 保存结果列表最大数量

    /**
     * Defaults to 30 under mask bit 65536.
     */
    @SerializedName("invalidListExpiredDayLimit")
    public int invalidListExpiredDayLimit; // 记录过期天数

    /**
     * Defaults to 200 under mask bit 131072.
     */
    @SerializedName("reportLimit")
    public int reportLimit; // 上报record数量阈值

    /**
     * The whitelist and blacklist each default to their own new empty ArrayList, under mask bits
     * 262144 and 524288.
     */
    @SerializedName("globalWhitelist")
    @NotNull
    public List<String> globalWhitelist;  // 全局预缓存资源白名单

    @SerializedName("globalBlacklist")
    @NotNull
    public List<String> globalBlacklist;  // 全局预缓存资源黑名单

    /**
     * Read from the singular JSON key controlPolicy; defaults to an empty list under mask bit
     * 1048576.
     */
    @SerializedName("controlPolicy")
    @NotNull
    public List<Integer> controlPolicies;

    /**
     * Defaults to false under mask bit 2097152.
     */
    @SerializedName("enableFirstLaunchControl")
    public boolean enableFirstLaunchControl; // 首次拉起预加载时机管控

    /**
     * Defaults to an empty list under mask bit 4194304.
     */
    @SerializedName("firstLaunchControlPathList")
    @NotNull
    public List<String> firstLaunchControlPathList;

    /**
     * Read from the singular JSON key firstLaunchControlPolicy; defaults to an empty list under
     * mask bit 8388608.
     */
    @SerializedName("firstLaunchControlPolicy")
    @NotNull
    public List<Integer> firstLaunchControlPolicies;

    /**
     * Read from the JSON key ftControlConfig, mapping a string key to a PreloadFtControlConfig,
     * which in turn maps keys to BizControlConfig. Defaults to a new empty HashMap under mask bit
     * 16777216.
     */
    @SerializedName("ftControlConfig")
    @NotNull
    public Map<String, PreloadFtControlConfig> ftControlConfigs;


    /**
     * Like every collection getter below, this returns the field's own reference rather than a
     * copy, so a caller that mutates the result changes this config.
     */
    @NotNull
    public final List<Integer> getControlPolicies() {return this.controlPolicies;
    }

    public final boolean getEnableControl() {return this.enableControl;
    }

    public final boolean getEnableFirstLaunchControl() {return this.enableFirstLaunchControl;
    }

    public final boolean getEnablePeopleListControl() {return this.enablePeopleListControl;
    }

    public final boolean getEnablePrintLog() {return this.enablePrintLog;
    }

    public final boolean getEnableRealTimeUpdateConfig() {return this.enableRealTimeUpdateConfig;
    }

    public final boolean getEnableReuseAllowPolicy() {return this.enableReuseAllowPolicy;
    }

    public final boolean getEnableReuseDenyPolicy() {return this.enableReuseDenyPolicy;
    }

    @NotNull
    public final List<Integer> getFirstLaunchControlPolicies() {return this.firstLaunchControlPolicies;
    }

    @NotNull
    public final Map<String, PreloadFtControlConfig> getFtControlConfigs() {return this.ftControlConfigs;
    }

    @NotNull
    public final List<String> getGlobalBlacklist() {return this.globalBlacklist;
    }

    @NotNull
    public final List<String> getGlobalWhitelist() {return this.globalWhitelist;
    }

    @NotNull
    public final List<String> getReuseDenyPolicyPathList() {return this.reuseDenyPolicyPathList;
    }

    // mask 中置位的参数改用默认值
    public PreloadControlConfig(boolean enableControl, boolean enableRealTimeUpdateConfig, boolean enablePeopleListControl, boolean enableMatchListExpired, boolean enableReport, boolean enablePrintLog, boolean enableExistingPreloadAllow, boolean enableReuseDenyPolicy, long reusePolicyExpiredTimeSeconds, List reuseDenyPolicyPathList, boolean enableDownloadCompletionTag, int downloadCompletionDelaySeconds, boolean enableCheckWriteMark, long markWriteInterval, boolean enableReuseAllowPolicy, long saveAllowPolicyLimit, int invalidListExpiredDayLimit, int reportLimit, List globalWhitelist, List globalBlacklist, List controlPolicies, boolean enableFirstLaunchControl, List firstLaunchControlPathList, List firstLaunchControlPolicies, Map ftControlConfigs, int mask, DefaultConstructorMarker marker) {
        // Each test checks one bit, rising from 1 to 16777216 in parameter order. A set bit
        // replaces that argument with its default, so callers may pass false, 0 or null as
        // placeholders for it. For example, mask 256 | 2048 = 2304 keeps every argument except
        // reusePolicyExpiredTimeSeconds, which becomes 1209600, and
        // downloadCompletionDelaySeconds, which becomes 30.
        if ((mask & 1) != 0) {
            enableControl = false;
        }

        if ((mask & 2) != 0) {
            enableRealTimeUpdateConfig = false;
        }

        if ((mask & 4) != 0) {
            enablePeopleListControl = false;
        }

        if ((mask & 8) != 0) {
            enableMatchListExpired = false;
        }

        if ((mask & 16) != 0) {
            enableReport = false;
        }

        if ((mask & 32) != 0) {
            enablePrintLog = false;
        }

        if ((mask & 64) != 0) {
            enableExistingPreloadAllow = false;
        }

        if ((mask & 128) != 0) {
            enableReuseDenyPolicy = false;
        }

        if ((mask & 256) != 0) {
            reusePolicyExpiredTimeSeconds = 1209600L;
        }

        // Every defaulted collection is created anew on each call, so configs built from defaults
        // never share one mutable list or map.
        if ((mask & 512) != 0) {
            reuseDenyPolicyPathList = new ArrayList();
        }

        if ((mask & 1024) != 0) {
            enableDownloadCompletionTag = false;
        }

        if ((mask & 2048) != 0) {
            downloadCompletionDelaySeconds = 30;
        }

        // This is the only boolean whose default is true, so a config built with no arguments has
        // write-mark checking on.
        if ((mask & 4096) != 0) {
            enableCheckWriteMark = true;
        }

        if ((mask & 8192) != 0) {
            markWriteInterval = 50L;
        }

        if ((mask & 16384) != 0) {
            enableReuseAllowPolicy = false;
        }

        if ((mask & 32768) != 0) {
            saveAllowPolicyLimit = 1000L;
        }

        if ((mask & 65536) != 0) {
            invalidListExpiredDayLimit = 30;
        }

        if ((mask & 131072) != 0) {
            reportLimit = 200;
        }

        if ((mask & 262144) != 0) {
            globalWhitelist = new ArrayList();
        }

        if ((mask & 524288) != 0) {
            globalBlacklist = new ArrayList();
        }

        if ((mask & 1048576) != 0) {
            controlPolicies = new ArrayList();
        }

        if ((mask & 2097152) != 0) {
            enableFirstLaunchControl = false;
        }

        if ((mask & 4194304) != 0) {
            firstLaunchControlPathList = new ArrayList();
        }

        if ((mask & 8388608) != 0) {
            firstLaunchControlPolicies = new ArrayList();
        }

        if ((mask & 16777216) != 0) {
            ftControlConfigs = new HashMap();
        }

        // The assignments run only after all the mask checks have settled each parameter. That way
        // every field, the final one included, is written exactly once, with either the caller's
        // value or the default.
        this.enableControl = enableControl;
        this.enableRealTimeUpdateConfig = enableRealTimeUpdateConfig;
        this.enablePeopleListControl = enablePeopleListControl;
        this.enableMatchListExpired = enableMatchListExpired;
        this.enableReport = enableReport;
        this.enablePrintLog = enablePrintLog;
        this.enableExistingPreloadAllow = enableExistingPreloadAllow;
        this.enableReuseDenyPolicy = enableReuseDenyPolicy;
        this.reusePolicyExpiredTimeSeconds = reusePolicyExpiredTimeSeconds;
        this.reuseDenyPolicyPathList = reuseDenyPolicyPathList;
        this.enableDownloadCompletionTag = enableDownloadCompletionTag;
        this.downloadCompletionDelaySeconds = downloadCompletionDelaySeconds;
        this.enableCheckWriteMark = enableCheckWriteMark;
        this.markWriteInterval = markWriteInterval;
        this.enableReuseAllowPolicy = enableReuseAllowPolicy;
        this.saveAllowPolicyLimit = saveAllowPolicyLimit;
        this.invalidListExpiredDayLimit = invalidListExpiredDayLimit;
        this.reportLimit = reportLimit;
        this.globalWhitelist = globalWhitelist;
        this.globalBlacklist = globalBlacklist;
        this.controlPolicies = controlPolicies;
        this.enableFirstLaunchControl = enableFirstLaunchControl;
        this.firstLaunchControlPathList = firstLaunchControlPathList;
        this.firstLaunchControlPolicies = firstLaunchControlPolicies;
        this.ftControlConfigs = ftControlConfigs;
    }

    // 所有字段取默认值
    public PreloadControlConfig() {
        // 33554431 is 2^25 − 1, which sets all 25 mask bits. Every placeholder here (false, 0,
        // null) is therefore replaced by its default, and no null list or map reaches a field.
        this(false, false, false, false, false, false, false, false, 0L, null, false, 0, false, 0L, false, 0L, 0, 0, null, null, null, false, null, null, null, 33554431, null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The identity check short-circuits first. Any object that is not a PreloadControlConfig,
        // null included, fails the instanceof test and is unequal.
        if (this == other) {
            return true;
        } else if (!(other instanceof PreloadControlConfig)) {
            return false;
        } else {
            PreloadControlConfig config = (PreloadControlConfig)other;
            // Fields are compared in declaration order and the first mismatch returns false. List
            // and map fields go through areEqual, which compares contents and treats two nulls as
            // equal.
            if (this.enableControl != config.enableControl) {
                return false;
            } else if (this.enableRealTimeUpdateConfig != config.enableRealTimeUpdateConfig) {
                return false;
            } else if (this.enablePeopleListControl != config.enablePeopleListControl) {
                return false;
            } else if (this.enableMatchListExpired != config.enableMatchListExpired) {
                return false;
            } else if (this.enableReport != config.enableReport) {
                return false;
            } else if (this.enablePrintLog != config.enablePrintLog) {
                return false;
            } else if (this.enableExistingPreloadAllow != config.enableExistingPreloadAllow) {
                return false;
            } else if (this.enableReuseDenyPolicy != config.enableReuseDenyPolicy) {
                return false;
            } else if (this.reusePolicyExpiredTimeSeconds != config.reusePolicyExpiredTimeSeconds) {
                return false;
            } else if (!Intrinsics.areEqual(this.reuseDenyPolicyPathList, config.reuseDenyPolicyPathList)) {
                return false;
            } else if (this.enableDownloadCompletionTag != config.enableDownloadCompletionTag) {
                return false;
            } else if (this.downloadCompletionDelaySeconds != config.downloadCompletionDelaySeconds) {
                return false;
            } else if (this.enableCheckWriteMark != config.enableCheckWriteMark) {
                return false;
            } else if (this.markWriteInterval != config.markWriteInterval) {
                return false;
            } else if (this.enableReuseAllowPolicy != config.enableReuseAllowPolicy) {
                return false;
            } else if (this.saveAllowPolicyLimit != config.saveAllowPolicyLimit) {
                return false;
            } else if (this.invalidListExpiredDayLimit != config.invalidListExpiredDayLimit) {
                return false;
            } else if (this.reportLimit != config.reportLimit) {
                return false;
            } else if (!Intrinsics.areEqual(this.globalWhitelist, config.globalWhitelist)) {
                return false;
            } else if (!Intrinsics.areEqual(this.globalBlacklist, config.globalBlacklist)) {
                return false;
            } else if (!Intrinsics.areEqual(this.controlPolicies, config.controlPolicies)) {
                return false;
            } else if (this.enableFirstLaunchControl != config.enableFirstLaunchControl) {
                return false;
            } else if (!Intrinsics.areEqual(this.firstLaunchControlPathList, config.firstLaunchControlPathList)) {
                return false;
            } else if (!Intrinsics.areEqual(this.firstLaunchControlPolicies, config.firstLaunchControlPolicies)) {
                return false;
            } else {
                // The last field's comparison is returned directly as the overall result.
                return Intrinsics.areEqual(this.ftControlConfigs, config.ftControlConfigs);
            }
        }
    }

    @Override
    public int hashCode() {
        // This is a multiply-by-31 fold over the same 25 fields that equals compares, so equal
        // configs get equal hashes. Each boolean adds 1 or 0, and int overflow simply wraps
        // around.
        int result = this.enableControl ? 1 : 0;
        result = result * 31 + (this.enableRealTimeUpdateConfig ? 1 : 0);
        result = result * 31 + (this.enablePeopleListControl ? 1 : 0);
        result = result * 31 + (this.enableMatchListExpired ? 1 : 0);
        result = result * 31 + (this.enableReport ? 1 : 0);
        result = result * 31 + (this.enablePrintLog ? 1 : 0);
        result = result * 31 + (this.enableExistingPreloadAllow ? 1 : 0);
        result = result * 31 + (this.enableReuseDenyPolicy ? 1 : 0);
        // Each long folds its high 32 bits into its low ones, giving the same value as
        // Long.hashCode. For example, 1209600 has zero high bits, so it contributes 1209600
        // unchanged.
        long value = this.reusePolicyExpiredTimeSeconds;
        result = result * 31 + (int)(value ^ value >>> 32);
        // List and map hashes come from their contents, so two configs with equal but separate
        // lists still hash the same.
        result = result * 31 + this.reuseDenyPolicyPathList.hashCode();
        result = result * 31 + (this.enableDownloadCompletionTag ? 1 : 0);
        result = result * 31 + this.downloadCompletionDelaySeconds;
        result = result * 31 + (this.enableCheckWriteMark ? 1 : 0);
        value = this.markWriteInterval;
        result = result * 31 + (int)(value ^ value >>> 32);
        result = result * 31 + (this.enableReuseAllowPolicy ? 1 : 0);
        value = this.saveAllowPolicyLimit;
        result = result * 31 + (int)(value ^ value >>> 32);
        result = result * 31 + this.invalidListExpiredDayLimit;
        result = result * 31 + this.reportLimit;
        result = result * 31 + this.globalWhitelist.hashCode();
        result = result * 31 + this.globalBlacklist.hashCode();
        result = result * 31 + this.controlPolicies.hashCode();
        result = result * 31 + (this.enableFirstLaunchControl ? 1 : 0);
        result = result * 31 + this.firstLaunchControlPathList.hashCode();
        result = result * 31 + this.firstLaunchControlPolicies.hashCode();
        return result * 31 + this.ftControlConfigs.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // Every field is printed as name=value in declaration order, and collections are rendered
        // by their own toString.
        boolean enableControl = this.enableControl;
        boolean enableRealTimeUpdateConfig = this.enableRealTimeUpdateConfig;
        boolean enablePeopleListControl = this.enablePeopleListControl;
        boolean enableMatchListExpired = this.enableMatchListExpired;
        boolean enableReport = this.enableReport;
        boolean enablePrintLog = this.enablePrintLog;
        boolean enableExistingPreloadAllow = this.enableExistingPreloadAllow;
        boolean enableReuseDenyPolicy = this.enableReuseDenyPolicy;
        long reusePolicyExpiredTimeSeconds = this.reusePolicyExpiredTimeSeconds;
        List reuseDenyPolicyPathList = this.reuseDenyPolicyPathList;
        boolean enableDownloadCompletionTag = this.enableDownloadCompletionTag;
        int downloadCompletionDelaySeconds = this.downloadCompletionDelaySeconds;
        boolean enableCheckWriteMark = this.enableCheckWriteMark;
        long markWriteInterval = this.markWriteInterval;
        boolean enableReuseAllowPolicy = this.enableReuseAllowPolicy;
        long saveAllowPolicyLimit = this.saveAllowPolicyLimit;
        int invalidListExpiredDayLimit = this.invalidListExpiredDayLimit;
        int reportLimit = this.reportLimit;
        List globalWhitelist = this.globalWhitelist;
        List globalBlacklist = this.globalBlacklist;
        List controlPolicies = this.controlPolicies;
        boolean enableFirstLaunchControl = this.enableFirstLaunchControl;
        List firstLaunchControlPathList = this.firstLaunchControlPathList;
        List firstLaunchControlPolicies = this.firstLaunchControlPolicies;
        Map ftControlConfigs = this.ftControlConfigs;
        StringBuilder builder = new StringBuilder();
        // The printed label is not the bare Java class name, so anyone searching logs must match
        // this literal string.
        builder.append("KwaiDDCPreloadControlConfig(enableControl=");
        builder.append(enableControl);
        builder.append(", enableRealTimeUpdateConfig=");
        builder.append(enableRealTimeUpdateConfig);
        builder.append(", enablePeopleListControl=");
        builder.append(enablePeopleListControl);
        builder.append(", enableMatchListExpired=");
        builder.append(enableMatchListExpired);
        builder.append(", enableReport=");
        builder.append(enableReport);
        builder.append(", enablePrintLog=");
        builder.append(enablePrintLog);
        builder.append(", enableExistingPreloadAllow=");
        builder.append(enableExistingPreloadAllow);
        builder.append(", enableReuseDenyPolicy=");
        builder.append(enableReuseDenyPolicy);
        builder.append(", reusePolicyExpiredTimeSeconds=");
        builder.append(reusePolicyExpiredTimeSeconds);
        builder.append(", reuseDenyPolicyPathList=");
        builder.append(reuseDenyPolicyPathList);
        builder.append(", enableDownloadCompletionTag=");
        builder.append(enableDownloadCompletionTag);
        builder.append(", downloadCompletionDelaySeconds=");
        builder.append(downloadCompletionDelaySeconds);
        builder.append(", enableCheckWriteMark=");
        builder.append(enableCheckWriteMark);
        builder.append(", markWriteInterval=");
        builder.append(markWriteInterval);
        builder.append(", enableReuseAllowPolicy=");
        builder.append(enableReuseAllowPolicy);
        builder.append(", saveAllowPolicyLimit=");
        builder.append(saveAllowPolicyLimit);
        builder.append(", invalidListExpiredDayLimit=");
        builder.append(invalidListExpiredDayLimit);
        builder.append(", reportLimit=");
        builder.append(reportLimit);
        builder.append(", globalWhitelist=");
        builder.append(globalWhitelist);
        builder.append(", globalBlacklist=");
        builder.append(globalBlacklist);
        builder.append(", controlPolicies=");
        builder.append(controlPolicies);
        builder.append(", enableFirstLaunchControl=");
        builder.append(enableFirstLaunchControl);
        builder.append(", firstLaunchControlPathList=");
        builder.append(firstLaunchControlPathList);
        builder.append(", firstLaunchControlPolicies=");
        builder.append(firstLaunchControlPolicies);
        builder.append(", ftControlConfigs=");
        builder.append(ftControlConfigs);
        builder.append(")");
        return builder.toString();
    }
}
