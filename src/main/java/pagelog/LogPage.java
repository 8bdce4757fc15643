/*
 * Carries one page-view name, fixed at build time; the private constructor makes the Builder the
 * only way to create it.
 */
package pagelog;

/** A page name for the page-view log. */
public class LogPage {
    public final String page;

    private LogPage(String page) {
        this.page = page;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String mPage;

        public Builder setPage(String page) {
            mPage = page;
            return this;
        }

        /**
         * Without setPage the page is null.
         */
        public LogPage build() {
            return new LogPage(mPage);
        }
    }
}
