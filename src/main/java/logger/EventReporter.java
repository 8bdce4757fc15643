/*
 * Holds one analytics event as a fixed config, key and JSON value, assembled through a builder.
 * MatrixSession.report reads these fields: it drops the event by its config's sample ratio, or
 * keeps it and logs the key and value.
 */
package logger;

/**
 * One analytics event: its config, key and JSON value.
 */
public final class EventReporter {

    public final EventConfig config;

    public final String key;

    public final String value;

    private EventReporter(EventConfig config, String key, String value) {
        this.config = config;
        this.key = key;
        this.value = value;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private EventConfig config;
        private String key;
        private String value;

        public Builder setConfig(EventConfig config) {
            this.config = config;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        /**
         * Fields that were never set stay null. A null config makes MatrixSession keep the event
         * without sampling.
         */
        public EventReporter build() {
            return new EventReporter(config, key, value);
        }
    }
}
