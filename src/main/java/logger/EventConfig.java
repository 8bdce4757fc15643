package logger;

/**
 * How an analytics event is filed: its group name and the share of events that are kept.
 */
public final class EventConfig {

    public final String name;

    public final float sampleRatio;

    private EventConfig(String name, float sampleRatio) {
        this.name = name;
        this.sampleRatio = sampleRatio;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String name;
        private float sampleRatio = 1.0f;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setSampleRatio(float sampleRatio) {
            this.sampleRatio = sampleRatio;
            return this;
        }

        public EventConfig build() {
            return new EventConfig(name, sampleRatio);
        }
    }
}
