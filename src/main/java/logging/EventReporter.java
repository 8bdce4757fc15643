/*
 * Holds one event for the event-reporting SDK: its config, id, business and payload. They are set
 * through a Builder and fixed once built. The payload is kept as the JSON object's string form,
 * taken at the moment setPayload is called.
 */
package logging;

import com.google.gson.JsonObject;

/**
 * One event for the event-reporting SDK: its id, business, payload and config.
 */
public final class EventReporter {

    public final EventConfig config;

    public final String eventId;

    public final String biz;

    public final String payload;

    private EventReporter(Builder builder) {
        config = builder.config;
        eventId = builder.eventId;
        biz = builder.biz;
        payload = builder.payload;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private EventConfig config;
        private String eventId;
        private String biz;
        private String payload;

        public Builder setConfig(EventConfig config) {
            this.config = config;
            return this;
        }

        public Builder setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setBiz(String biz) {
            this.biz = biz;
            return this;
        }

        /**
         * A null object leaves the payload null. Otherwise toString gives the compact JSON text,
         * e.g. {"a":1}, so later changes to the JsonObject do not reach the stored string.
         */
        public Builder setPayload(JsonObject payload) {
            this.payload = payload == null ? null : payload.toString();
            return this;
        }

        public EventReporter build() {
            return new EventReporter(this);
        }
    }
}
