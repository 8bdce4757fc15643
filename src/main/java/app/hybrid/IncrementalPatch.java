package app.hybrid;

import org.jetbrains.annotations.Nullable;

import qo3.f_2;

import gi.c_2;

public final class IncrementalPatch extends PatchInfo {

    /**
     * A nested PatchInfo that may be null; this class is itself a PatchInfo.
     */
    @c_2("v2IncrementalPkg")
    @Nullable
    @f_2
    public PatchInfo v2IncrementalPkg;
}
