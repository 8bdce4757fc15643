package app.hybrid;

import org.jetbrains.annotations.Nullable;

import qo3.f_2;

import com.google.gson.annotations.SerializedName;

public final class IncrementalPatch extends PatchInfo {

    /**
     * A nested PatchInfo that may be null; this class is itself a PatchInfo.
     */
    @SerializedName("v2IncrementalPkg")
    @Nullable
    @f_2
    public PatchInfo v2IncrementalPkg;
}
