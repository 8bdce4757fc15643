/*
 * Lists the status codes a trace can carry and exposes their kotlinx serializer through the
 * Companion object. The serializer is built from the enum's serial name and the full array of
 * constants.
 */
package com.kwai.river.core.common;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.EnumsKt;

/** Outcome recorded in a River trace. */
@kotlinx.serialization.Serializable
public enum RiverStatusCode {
    UNKNOWN,
    EVENT_POST_NO_SUBSCRIBERS,
    EVENT_POST_HANDLED_EXCEPTION,
    EVENT_POST_RELEASED_EXCEPTION;

    public static final StatusCodeCompanion Companion = new StatusCodeCompanion();

    public static final class StatusCodeCompanion {
        private KSerializer<RiverStatusCode> serializer;

        /**
         * The serializer is built on the first call and cached afterwards. The method is
         * synchronized, so concurrent first calls still create it only once.
         */
        @SuppressWarnings("unchecked")
        public final synchronized KSerializer<RiverStatusCode> serializer() {
            if (serializer == null) {
                serializer = EnumsKt.createSimpleEnumSerializer("com.kwai.river.core.common.RiverStatusCode", RiverStatusCode.values());
            }
            return serializer;
        }
    }
}
