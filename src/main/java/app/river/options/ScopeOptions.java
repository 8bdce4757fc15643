/*
 * Scope options holding a scope id, flag and compat. The no-arg constructor delegates with the
 * global scope marker, false and the compat from RiverDefaults.
 */
package app.river.options;

import com.kwai.river.core.common.RiverDefaults;
import com.kwai.river.core.event.options.EventCompat;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.Nullable;

public final class ScopeOptions {
    public String scopeId;
    public Boolean flag;
    public EventCompat compat;

    @Nullable
    public final String getScopeId() {
        return this.scopeId;
    }

    public ScopeOptions() {
        this("#__RIVER_GLOBAL_SCOPE__#", Boolean.FALSE, RiverDefaults.INSTANCE.getCompat());
    }

    /**
     * Stores the arguments exactly as given, including nulls, unless PatchProxy handles the call.
     */
    public ScopeOptions(@Nullable String scopeId, @Nullable Boolean flag, @Nullable EventCompat compat) {
        if (PatchProxy.applyVoidThreeRefs(scopeId, flag, compat, this, ScopeOptions.class, "1")) {
            return;
        }
        this.scopeId = scopeId;
        this.flag = flag;
        this.compat = compat;
    }
}
