package installer;

/**
 * Stand-in for the plugin host's loading page settings (this version of the install dialog): its
 * title, message and whether the user can cancel it. No page is drawn here.
 */
public final class LoadingPage {
    public final String title;
    public final String message;
    public final boolean cancelable;

    LoadingPage(Builder builder) {
        title = builder.title;
        message = builder.message;
        cancelable = builder.cancelable;
    }

    public static final class Builder {
        private String title;
        private String message;
        private boolean cancelable = true;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingPage build() {
            return new LoadingPage(this);
        }
    }
}
