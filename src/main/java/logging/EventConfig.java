/*
 * Holds who reports an event and how often. It is built from a Builder whose values the private
 * constructor copies, and it stays fixed after that.
 */
package logging;

/**
 * Who reports an event (SDK, sub-business) and at what sample ratio.
 */
public final class EventConfig {

    public final String sdkName;

    public final String subBiz;

    public final float sampleRatio;

    /**
     * Copies the builder's fields, so changes made to the builder later do not reach a config that
     * is already built.
     */
    private EventConfig(Builder builder) {
        sdkName = builder.sdkName;
        subBiz = builder.subBiz;
        sampleRatio = builder.sampleRatio;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String sdkName;
        private String subBiz;
        /**
         * Stays at 1, keeping every event, when setSampleRatio is never called.
         */
        private float sampleRatio = 1f;

        public Builder setSdkName(String sdkName) {
            this.sdkName = sdkName;
            return this;
        }

        public Builder setSubBiz(String subBiz) {
            this.subBiz = subBiz;
            return this;
        }

        public Builder setSampleRatio(float sampleRatio) {
            this.sampleRatio = sampleRatio;
            return this;
        }

        public EventConfig build() {
            return new EventConfig(this);
        }
    }
}
