/*
 * Base pair of hyId and version on which PackageBase and HybridPackage build. The no-arg
 * constructor sets hyId to empty for Gson-style creation; the two-argument one rejects a null hyId
 * through Intrinsics and stores both values.
 */
package app.hybrid;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmField;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public class HybridVersion {
    @NotNull
    @SerializedName("hyId")
    @JvmField
    public String hyId;

    @SerializedName("version")
    @JvmField
    public int version;

    public HybridVersion() {
        if (PatchProxy.applyVoid(this, HybridVersion.class, "1")) {
            return;
        }
        hyId = "";
    }

    public HybridVersion(@NotNull String hyId, int version) {
        Intrinsics.checkParameterIsNotNull(hyId, "hyId");
        this.hyId = hyId;
        this.version = version;
    }
}
