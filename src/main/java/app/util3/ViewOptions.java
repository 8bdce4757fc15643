/*
 * Immutable set of a provider and enabled and visible flags, built through a fluent Builder. The
 * Builder's fields start as false and null. build copies them into a new ViewOptions, so later
 * Builder changes do not alter options already built.
 */
package app.util3;

final public class ViewOptions {

    public final IntentFactory provider;

    public final boolean enabled;

    public final boolean visible;


    /**
     * Values are copied at construction, so one Builder can build several different instances.
     */
    public ViewOptions(Builder builder) {
        enabled = builder.enabled;
        visible = builder.visible;
        provider = builder.provider;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public IntentFactory getProvider() {
        return provider;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public static class Builder {
        public boolean enabled;
        public boolean visible;
        public IntentFactory provider;

        public ViewOptions build() {
            return new ViewOptions(this);
        }

        public Builder setProvider(IntentFactory provider) {
            this.provider = provider;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }
    }

}
