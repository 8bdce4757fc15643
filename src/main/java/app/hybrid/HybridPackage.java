/*
 * Describes one package entry for Gson, adding to the PackageBase and HybridVersion fields a
 * package URL, update mode, an optional IncrementalPatch read from key "diff", a prefetch list
 * from "preFetchList", three flags and an optional OfflineBizConfig from "bizConfig".
 */
package app.hybrid;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import com.google.gson.annotations.SerializedName;

public final class HybridPackage extends PackageBase {

    @SerializedName("packageUrl")
    @NotNull
    @JvmField
    public String packageUrl;

    @SerializedName("updateMode")
    @JvmField
    public int updateMode;

    @SerializedName("diff")
    @JvmField
    @Nullable
    public IncrementalPatch patch;

    @SerializedName("preFetchList")
    @NotNull
    @JvmField
    public List<Object> prefetchInfoList;

    @SerializedName("isCommon")
    @JvmField
    public boolean isCommon;

    @SerializedName("isImportant")
    @JvmField
    public boolean isImportant;

    @SerializedName("bizConfig")
    @Nullable
    @JvmField
    public OfflineBizConfig offlineBizConfig;

    @SerializedName("throttled")
    @JvmField
    public boolean isThrottled;

    @SerializedName("noDiffCode")
    @Nullable
    @JvmField
    public String noDiffCode;

    /**
     * Runs after the PackageBase and HybridVersion constructors; if PatchProxy handles the call,
     * packageUrl and prefetchInfoList stay null and updateMode stays 0 instead of 1.
     */
    public HybridPackage() {
        if (PatchProxy.applyVoid(this, HybridPackage.class, "1")) {
            return;
        }
        packageUrl = "";
        prefetchInfoList = new ArrayList();
        updateMode = 1;
    }
}
