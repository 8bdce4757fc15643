/*
 * Adds checksum, package type, mode, load type and domain mapping to HybridVersion; the checksum
 * is read from key checksum into md5.
 */
package app.hybrid;

import com.kwai.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmField;

import com.google.gson.annotations.SerializedName;

public class PackageBase extends HybridVersion {
    @NotNull
    @SerializedName("checksum")
    @JvmField
    public String md5;

    @SerializedName("packageType")
    @JvmField
    public int packageType;

    @NotNull
    @JvmField
    public String mode;

    @SerializedName("loadType")
    @JvmField
    public int loadType;

    @NotNull
    @SerializedName("domainMapping")
    @JvmField
    public Map<String, ? extends List<String>> domainMap;

    /**
     * If PatchProxy handles the call, md5, mode and domainMap stay null.
     */
    public PackageBase() {
        if (PatchProxy.applyVoid(this, PackageBase.class, "2")) {
            return;
        }
        md5 = "";
        mode = "NONE";
        domainMap = new LinkedHashMap();
    }
}
