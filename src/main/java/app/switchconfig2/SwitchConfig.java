/*
 * Gson model of one switch payload: a refresh version, the switch map carried as a JSON-encoded
 * string, and a list of keys to delete. toString, hashCode and equals each first offer the call to
 * PatchProxy and otherwise work over all three fields. Two instances are equal exactly when all
 * three fields are null-safely equal.
 */
package app.switchconfig2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchConfig {
    @com.google.gson.annotations.SerializedName("kswitchRefreshVersion")
    @Nullable
    public Long refreshVersion;
    @com.google.gson.annotations.SerializedName("switches")
    @Nullable
    public String switches;

    @com.google.gson.annotations.SerializedName("deleteKeys")
    @Nullable
    public List<String> deleteKeys;

    @Nullable
    public final String getSwitches() {
        return this.switches;
    }


    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, SwitchConfig.class, "4");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "Config(refreshVersion=" + this.refreshVersion + ", switches=" + this.switches + ", deleteKeys=" + this.deleteKeys + ')';
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, SwitchConfig.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        Long refreshVersion = this.refreshVersion;
        int deleteKeysHash = 0;
        // Standard multiply-by-31 combination with null counted as 0: refreshVersion 1 with the
        // other fields null gives (1*31+0)*31+0 = 961; all fields null give 0.
        int result = (refreshVersion == null ? 0 : refreshVersion.hashCode()) * 31;
        String switches = this.switches;
        result = (result + (switches == null ? 0 : switches.hashCode())) * 31;
        List<String> deleteKeys = this.deleteKeys;
        if (deleteKeys != null) {
            deleteKeysHash = deleteKeys.hashCode();
        }

        return result + deleteKeysHash;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        Object apply = PatchProxy.applyOneRefs(o, this, SwitchConfig.class, "6");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        if (this == o) {
            return true;
        }
        if (!(o instanceof SwitchConfig)) {
            return false;
        }
        SwitchConfig other = (SwitchConfig) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so deleteKeys
        // must match in element order as well as content.
        if (!Intrinsics.areEqual(this.refreshVersion, other.refreshVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.switches, other.switches)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deleteKeys, other.deleteKeys)) {
            return false;
        }
        return true;
    }


}
