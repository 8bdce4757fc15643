/*
 * Mutable carrier of an optional header map and four text values, exposed as plain fields through
 * JvmField; the constructor sets the four texts to empty strings, while headers starts null.
 */
package app.hybrid.bridge;

import com.kwai.robust.PatchProxy;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

public final class ResourceInfo {
    @Nullable
    @JvmField
    public Map<String, String> headers;
    @NotNull
    @JvmField
    public String primaryText;
    @NotNull
    @JvmField
    public String secondaryText;
    @NotNull
    @JvmField
    public String tertiaryText;
    @NotNull
    @JvmField
    public String fallbackText;

    public ResourceInfo() {
        // When applyVoid returns true the body is skipped and the four texts stay null despite
        // their NotNull marks.
        if (!PatchProxy.applyVoid(this, ResourceInfo.class, "1")) {
            this.primaryText = "";
            this.secondaryText = "";
            this.tertiaryText = "";
            this.fallbackText = "";
        }
    }
}
