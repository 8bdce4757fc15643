/*
 * Result holder with an enabled flag, an integer code and an optional message.
 */
package rules;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RuleResult {
    public int code;
    @Nullable
    public String message;
    public boolean enabled;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public RuleResult(boolean enabled, int code, @Nullable String message) {
        // The assignments are skipped only when a patch supports this class and handles the call;
        // otherwise all three fields are set.
        if (!PatchProxy.isSupport(RuleResult.class) || !PatchProxy.applyVoidThreeRefs(Boolean.valueOf(enabled), Integer.valueOf(code), message, this, RuleResult.class, "1")) {
            this.enabled = enabled;
            this.code = code;
            this.message = message;
        }
    }

    // Default-argument constructor: bit 2 of the mask selects the default code
    public RuleResult(boolean enabled, int code, String message, int mask, DefaultConstructorMarker marker) {
        // The message argument is always dropped and null is stored. Mask 6 gives code 201, while
        // mask 0 keeps the code that was passed.
        this(enabled, (mask & 2) != 0 ? 201 : code, null);
    }
}
