package app.hybrid.bridge;

import com.kwai.robust.PatchProxy;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qo3.f_2;

/**
 * Headers may be null, but the four text fields are declared NotNull.
 */
public final class ResourceInfo {
    @Nullable
    @f_2
    public Map<String, String> headers;
    @NotNull
    @f_2
    public String primaryText;
    @NotNull
    @f_2
    public String secondaryText;
    @NotNull
    @f_2
    public String tertiaryText;
    @NotNull
    @f_2
    public String fallbackText;

    /**
     * Every text field starts empty rather than null. If a patch handles construction, these
     * assignments are skipped.
     */
    public ResourceInfo() {
        if (!PatchProxy.applyVoid(this, ResourceInfo.class, "1")) {
            this.primaryText = "";
            this.secondaryText = "";
            this.tertiaryText = "";
            this.fallbackText = "";
        }
    }
}
