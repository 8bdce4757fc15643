package app.hybrid;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qo3.f_2;

import com.google.gson.annotations.SerializedName;

public final class HybridPackage extends PackageBase {

    @SerializedName("packageUrl")
    @NotNull
    @f_2
    public String packageUrl;

    @SerializedName("updateMode")
    @f_2
    public int updateMode;

    @SerializedName("diff")
    @f_2
    @Nullable
    public IncrementalPatch patch;

    @SerializedName("preFetchList")
    @NotNull
    @f_2
    public List<Object> prefetchInfoList;

    @SerializedName("isCommon")
    @f_2
    public boolean isCommon;

    @SerializedName("isImportant")
    @f_2
    public boolean isImportant;

    @SerializedName("bizConfig")
    @Nullable
    @f_2
    public OfflineBizConfig offlineBizConfig;

    @SerializedName("throttled")
    @f_2
    public boolean isThrottled;

    @SerializedName("noDiffCode")
    @Nullable
    @f_2
    public String noDiffCode;

    public HybridPackage() {
        if (PatchProxy.applyVoid(this, HybridPackage.class, "1")) {
            return;
        }
        packageUrl = "";
        prefetchInfoList = new ArrayList();
        // updateMode starts at 1, not 0; patch, offlineBizConfig and noDiffCode stay null and the
        // boolean flags false.
        updateMode = 1;
    }
}
