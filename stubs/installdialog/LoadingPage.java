/*
 * The builder fills every setting, but only text, title and cancelable have setters; cancelable
 * starts true and the other three flags stay false.
 */
package installdialog;

/**
 * Stand-in for the plugin host's loading page settings: its text and title, whether it can be
 * cancelled, shows progress, closes itself and offers a retry.
 */
public final class LoadingPage {
    public final String loadingText;
    public final String title;
    public final boolean cancelable;
    public final boolean showProgress;
    public final boolean autoDismiss;
    public final boolean showRetry;

    LoadingPage(Builder builder) {
        loadingText = builder.loadingText;
        title = builder.title;
        cancelable = builder.cancelable;
        showProgress = builder.showProgress;
        autoDismiss = builder.autoDismiss;
        showRetry = builder.showRetry;
    }

    public static final class Builder {
        public String loadingText;
        public String title;
        public boolean cancelable = true;
        public boolean showProgress;
        public boolean autoDismiss;
        public boolean showRetry;

        public Builder setLoadingText(String loadingText) {
            this.loadingText = loadingText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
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
