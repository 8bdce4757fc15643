package renvevia;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;

import java.util.List;

public class RenveViaConfig {

    @SerializedName("renveVia")
    public String mRenveVia;

    @SerializedName("renveViaList")
    public List<String> mRenveViaList;

    public RenveViaConfig() {
        if (PatchProxy.applyVoid(this, RenveViaConfig.class, "1")) {
            return;
        }
        // Gson uses this constructor, so the default stays when the JSON omits renveVia.
        this.mRenveVia = "qr.domain.example";
    }
}
