/*
 * Event options whose no-arg constructor fills in defaults: the global scope marker as the scope
 * id, false as the flag, and a compat and fallback scope taken from RiverDefaults.
 */
package app.river.options;

import com.kwai.river.core.common.RiverDefaults;
import com.kwai.river.core.event.options.EventCompat;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.Nullable;

public final  class EventOptions {

    public  @Nullable String scopeId;
    public @Nullable Boolean flag;
    public @Nullable EventCompat compat;
    public @Nullable String defaultScope;
    public  @Nullable Boolean defaultFlag;

    @Nullable
    public final EventCompat getCompat() {
        return this.compat;
    }

    public final @Nullable String getScopeId() {
        return this.scopeId;
    }

    public EventOptions() {
        Boolean isDefaultFlag = Boolean.FALSE;
        EventCompat fallbackCompat = RiverDefaults.INSTANCE.getCompat();  // 典型单例，通过INSTANCE获取
        String fallbackScope = RiverDefaults.fallbackTag;  // 静态

        // When PatchProxy supports the class, the default values are handed to it first, and
        // construction stops if it handles the call.
        if (PatchProxy.isSupport(EventOptions.class)) {;
            if (PatchProxy.applyVoid(new Object[]{"#__RIVER_GLOBAL_SCOPE__#", isDefaultFlag, fallbackCompat, fallbackScope, isDefaultFlag}, this, EventOptions.class, "1")) {
                return;
            }
        }
        this.scopeId = "#__RIVER_GLOBAL_SCOPE__#";
        this.flag = isDefaultFlag;
        this.compat = fallbackCompat;
        this.defaultScope = fallbackScope;
        // defaultFlag copies flag, so both start out false.
        this.defaultFlag = this.flag;
    }
}
