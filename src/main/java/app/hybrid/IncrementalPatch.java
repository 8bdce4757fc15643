/*
 * A PatchInfo that can carry one more nested PatchInfo, read from key v2IncrementalPkg and null
 * when that key is absent.
 */
package app.hybrid;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import com.google.gson.annotations.SerializedName;

public final class IncrementalPatch extends PatchInfo {

    @SerializedName("v2IncrementalPkg")
    @Nullable
    @JvmField
    public PatchInfo v2IncrementalPkg;
}
