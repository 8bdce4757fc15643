/*
 * Immutable post options fixed to RiverDefaults' global scope, a false flag and the default
 * compat. The constructor logs a debug message when that scope's id is blank.
 */
package app.river.options;

import com.kwai.river.core.common.RiverDefaults;
import com.kwai.river.core.common.RiverScope;
import com.kwai.river.core.event.options.EventCompat;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import riverlog.Logger2;

public final class PostOptions {
    @NotNull
    public final RiverScope scope;
    public final boolean flag;
    @NotNull
    public final EventCompat compat;

    @NotNull
    public static final Companion companion = new Companion();

    public PostOptions() {
        RiverDefaults defaults = RiverDefaults.INSTANCE;
        RiverScope globalScope = RiverDefaults.globalScope;
        EventCompat defaultCompat = defaults.getCompat();
        this.scope = globalScope;
        this.flag = false;
        this.compat = defaultCompat;

        // warn when the scope id is blank
        if (StringsKt.isBlank(this.scope.getScopeId())) {
            Logger2.INSTANCE.debug("PostOptions", "PostOptions scopeId is blank");
        }
    }

    /**
     * Companion holder with no members.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
