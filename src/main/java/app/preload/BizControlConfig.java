/*
 * Maps a JSON control config through Gson into three path lists: whitelist, blacklist and cache
 * paths. Each list starts empty. Because Gson builds the object through the no-argument
 * constructor, a key missing from the JSON leaves its list empty. Value equality and hashing cover
 * all three lists.
 */
package app.preload;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BizControlConfig {

    /**
     * The JSON keys differ from the field names: "blacklist", "cachePathList" and "whitelist" fill
     * blackPaths, cachePaths and whitePaths.
     */
    @SerializedName("blacklist")
    @NotNull
    public ArrayList<String> blackPaths = new ArrayList<>();

    @SerializedName("cachePathList")
    @NotNull
    public ArrayList<String> cachePaths = new ArrayList<>();

    @SerializedName("whitelist")
    @NotNull
    public ArrayList<String> whitePaths = new ArrayList<>();

    @NotNull
    public final ArrayList<String> getBlackPaths() {
        return this.blackPaths;
    }

    @NotNull
    public final ArrayList<String> getWhitePaths() {
        return this.whitePaths;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BizControlConfig)) {
            return false;
        }
        BizControlConfig bizControlConfig = (BizControlConfig) obj;
        if (!Intrinsics.areEqual(this.whitePaths, bizControlConfig.whitePaths)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blackPaths, bizControlConfig.blackPaths)) {
            return false;
        }
        return Intrinsics.areEqual(this.cachePaths, bizControlConfig.cachePaths);
    }

    @Override
    public int hashCode() {
        // Combines the three list hashes with multiplier 31, in the same order equals compares
        // them. With all three lists empty (hash 1 each), the result is (1*31+1)*31+1 = 993.
        return (((this.whitePaths.hashCode() * 31) + this.blackPaths.hashCode()) * 31) + this.cachePaths.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "KwaiDDCBizControlConfig(whitePaths=" + this.whitePaths + ", blackPaths=" + this.blackPaths + ", cachePaths=" + this.cachePaths + ')';
    }
}
