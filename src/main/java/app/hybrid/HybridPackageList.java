/*
 * Gson root holding the packages under key hybridPackages; the constructor starts infoList empty
 * so a missing key yields an empty list, unless PatchProxy handles the call and leaves it null.
 */
package app.hybrid;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmField;

import com.google.gson.annotations.SerializedName;

public final class HybridPackageList {

    @NotNull
    @SerializedName("hybridPackages")
    @JvmField
    public List<HybridPackage> infoList;

    public HybridPackageList() {
        if (PatchProxy.applyVoid(this, HybridPackageList.class, "1")) {
            return;
        }
        infoList = new ArrayList();
    }
}
