/*
 * Wraps a non-null string id; GLOBAL_SCOPE is one shared instance that RiverDefaults exposes as
 * the global scope.
 */
package com.kwai.river.core.common;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RiverScope {
    @NotNull
    public static final ScopeCompanion companion = new ScopeCompanion(null);
    @NotNull
    public static final RiverScope GLOBAL_SCOPE = new RiverScope("#__RIVER_GLOBAL_SCOPE__#");
    /**
     * Final and set once by the constructor; also readable through getScopeId().
     */
    @NotNull
    public final String scopeId;

    @NotNull
    public final String getScopeId() {
        return this.scopeId;
    }

    /**
     * Rejects a null id through Kotlin's parameter check; an empty string is accepted.
     */
    public RiverScope(@NotNull String scopeId) {
        Intrinsics.checkNotNullParameter(scopeId, "id");
        this.scopeId = scopeId;
    }

    public static final class ScopeCompanion {
        public ScopeCompanion(DefaultConstructorMarker marker) {
        }

        public ScopeCompanion() {
        }
    }
}
