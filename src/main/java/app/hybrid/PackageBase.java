package app.hybrid;

import com.kwai.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import qo3.f_2;

import com.google.gson.annotations.SerializedName;

public class PackageBase extends HybridVersion {
    @NotNull
    @SerializedName("checksum")
    @f_2
    public String md5;

    @SerializedName("packageType")
    @f_2
    public int packageType;

    @NotNull
    @f_2
    public String mode;

    @SerializedName("loadType")
    @f_2
    public int loadType;

    @NotNull
    @SerializedName("domainMapping")
    @f_2
    public Map<String, ? extends List<String>> domainMap;

    public PackageBase() {
        if (PatchProxy.applyVoid(this, PackageBase.class, "2")) {
            return;
        }
        // Defaults: md5 empty, mode "NONE", and an empty domainMap that keeps insertion order;
        // packageType and loadType stay 0.
        md5 = "";
        mode = "NONE";
        domainMap = new LinkedHashMap();
    }
}
