/*
 * Enumerates the event compatibility modes; RiverDefaults maps the constants to codes 0 to 3 in
 * declaration order and uses NONE as its default.
 */
package com.kwai.river.core.event.options;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EventCompat {
    NONE,
    KEventbus,
    KRN_EVENT_EMITTER,
    KRN_BRIDGE_PUBLISH;

    @NotNull
    public static final EventCompatCompanion Companion = new EventCompatCompanion(null);

    public static final class EventCompatCompanion {
        public EventCompatCompanion(DefaultConstructorMarker marker) {
        }

        public EventCompatCompanion() {
        }
    }
}
