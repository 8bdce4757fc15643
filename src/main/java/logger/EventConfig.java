package logger;

/**
 * How an analytics event is filed: its group name and the share of events that are kept.
 */
public final class EventConfig {

    public final String name;

    public final float sampleRatio;

    /** The business (and sub-business) that files the event, e.g. "IMSDK". */
    public final String biz;

    public final String subBiz;

    private EventConfig(String name, float sampleRatio, String biz, String subBiz) {
        this.name = name;
        this.sampleRatio = sampleRatio;
        this.biz = biz;
        this.subBiz = subBiz;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String name;
        private float sampleRatio = 1.0f;
        private String biz;
        private String subBiz;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setSampleRatio(float sampleRatio) {
            this.sampleRatio = sampleRatio;
            return this;
        }

        public Builder setBiz(String biz) {
            this.biz = biz;
            return this;
        }

        public Builder setSubBiz(String subBiz) {
            this.subBiz = subBiz;
            return this;
        }

        public EventConfig build() {
            return new EventConfig(name, sampleRatio, biz, subBiz);
        }
    }
}
