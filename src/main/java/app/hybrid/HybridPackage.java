package app.hybrid;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qo3.f_2;

import gi.c_2;

public final class HybridPackage extends PackageBase {

    @c_2("packageUrl")
    @NotNull
    @f_2
    public String packageUrl;

    @c_2("updateMode")
    @f_2
    public int updateMode;

    @c_2("diff")
    @f_2
    @Nullable
    public IncrementalPatch patch;

    @c_2("preFetchList")
    @NotNull
    @f_2
    public List<Object> prefetchInfoList;

    @c_2("isCommon")
    @f_2
    public boolean isCommon;

    @c_2("isImportant")
    @f_2
    public boolean isImportant;

    @c_2("bizConfig")
    @Nullable
    @f_2
    public OfflineBizConfig offlineBizConfig;

    @c_2("throttled")
    @f_2
    public boolean isThrottled;

    @c_2("noDiffCode")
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
