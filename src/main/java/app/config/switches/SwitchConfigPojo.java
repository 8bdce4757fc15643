/*
 * Gson-mapped holder for a switch payload: a refresh version, the raw switches and config JSON
 * trees, and a list of delete keys, each nullable. equals, hashCode and toString each first let
 * PatchProxy supply the result. Otherwise they work over refreshVersion, switches and deleteKeys
 * only, so config takes no part in equality, hashing or printing.
 */
package app.config.switches;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchConfigPojo {
    /**
     * Boxed, so a payload without this key leaves the field null rather than 0.
     */
    @SerializedName("kswitchRefreshVersion")
    @Nullable
    public Long refreshVersion;
    @SerializedName("switches")
    @Nullable
    public JsonElement switches;
    @SerializedName("deleteKeys")
    @Nullable
    public List<String> deleteKeys;

    @Nullable
    public final JsonElement getSwitches() {
        return this.switches;
    }

    /** The app-support configs, whose "config" member SwitchConfigConsumer applies. */
    @SerializedName("config")
    @Nullable
    public JsonElement config;

    @Nullable
    public final JsonElement getConfig() {
        return this.config;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Any value other than the PatchProxyResult class marker is taken as the answer, and the
        // field comparison below is skipped.
        Object RETURN_VALUE = PatchProxy.applyOneRefs(other, this, SwitchConfigPojo.class, "6");
        if (RETURN_VALUE != PatchProxyResult.class) {
            return ((Boolean) RETURN_VALUE).booleanValue();
        } else if (this == other) {
            return true;
        } else {
            if (!(other instanceof SwitchConfigPojo)) {
                return false;
            }
            SwitchConfigPojo switchConfigPojo = (SwitchConfigPojo) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so
            // a null field matches only a null field.
            if (!Intrinsics.areEqual(this.refreshVersion, switchConfigPojo.refreshVersion)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.switches, switchConfigPojo.switches)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deleteKeys, switchConfigPojo.deleteKeys)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        Object RETURN_VALUE = PatchProxy.apply(this, SwitchConfigPojo.class, "5");
        if (RETURN_VALUE != PatchProxyResult.class) {
            return ((Number) RETURN_VALUE).intValue();
        }
        // result is reused for each field's hash, with 0 for a null field, giving (h(version)*31 +
        // h(switches))*31 + h(deleteKeys); e.g. version 2L with both others null gives (2*31 +
        // 0)*31 + 0 = 1922.
        int result;
        Long version = this.refreshVersion;
        if (version == null) {
            result = 0;
        } else {
            result = version.hashCode();
        }
        int hashAfterVersion = result * 31;
        JsonElement switches = this.switches;
        if (switches == null) {
            result = 0;
        } else {
            result = switches.hashCode();
        }
        int hashAfterSwitches = (hashAfterVersion + result) * 31;
        List keys = this.deleteKeys;
        if (keys != null) {
            result = keys.hashCode();
        } else {
            result = 0;
        }
        return hashAfterSwitches + result;
    }

    @Override
    @NotNull
    public String toString() {
        Object RETURN_VALUE = PatchProxy.apply(this, SwitchConfigPojo.class, "4");
        if (RETURN_VALUE != PatchProxyResult.class) {
            return (String) RETURN_VALUE;
        }
        // String concatenation prints any null field as the word null.
        return "SwitchConfigPojo(refreshVersion=" + this.refreshVersion + ", switches=" + this.switches + ", deleteKeys=" + this.deleteKeys + ")";
    }
}
