package pagerconfig;

/**
 * Settings of a slide pager, made by its Builder.
 */
public final class PagerConfig {
    /** Whether the pages next to the current one are loaded ahead. */
    public final boolean preloadEnabled;

    private PagerConfig(Builder builder) {
        this.preloadEnabled = builder.preloadEnabled;
    }

    public static class Builder {
        private boolean preloadEnabled;

        public Builder setPreloadEnabled(boolean preloadEnabled) {
            this.preloadEnabled = preloadEnabled;
            return this;
        }

        public PagerConfig build() {
            return new PagerConfig(this);
        }
    }
}
