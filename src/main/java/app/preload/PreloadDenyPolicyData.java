/*
 * Bundles a whitelist, a blacklist and a map from string keys to Long values under Gson keys of
 * the same names, and gives the bundle value equality over all three. The constructor stores the
 * given collections as they are. Only policyMap has a getter, and it returns the live map, so
 * writes through it change this object.
 */
package app.preload;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PreloadDenyPolicyData {
    @SerializedName("whitelist")
    @NotNull
    public ArrayList<String> whitelist;

    @SerializedName("blacklist")
    @NotNull
    public ArrayList<String> blacklist;

    /**
     * The values are boxed Long, so looking up a missing key yields null rather than 0.
     */
    @SerializedName("policyMap")
    @NotNull
    public HashMap<String, Long> policyMap;

    @NotNull
    public final HashMap<String, Long> getPolicyMap() {return this.policyMap;
    }

    public PreloadDenyPolicyData(@NotNull ArrayList<String> whitelist, @NotNull ArrayList<String> blacklist, @NotNull HashMap<String, Long> policyMap) {
        this.whitelist = whitelist;
        this.blacklist = blacklist;
        this.policyMap = policyMap;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PreloadDenyPolicyData)) {
            return false;
        } else {
            PreloadDenyPolicyData data = (PreloadDenyPolicyData)other;
            if (!Intrinsics.areEqual(this.whitelist, data.whitelist)) {
                return false;
            } else if (!Intrinsics.areEqual(this.blacklist, data.blacklist)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.policyMap, data.policyMap);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the three content hashes with multiplier 31, in the same order that equals
        // checks them.
        return (this.whitelist.hashCode() * 31 + this.blacklist.hashCode()) * 31 + this.policyMap.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        ArrayList whitelist = this.whitelist;
        ArrayList blacklist = this.blacklist;
        HashMap policyMap = this.policyMap;
        StringBuilder builder = new StringBuilder();
        builder.append("KwaiDDCPreloadDenyPolicyData(whitelist=");
        builder.append(whitelist);
        builder.append(", blacklist=");
        builder.append(blacklist);
        builder.append(", policyMap=");
        builder.append(policyMap);
        builder.append(")");
        return builder.toString();
    }
}
