package albumkit;

/** Whether the album filters what it lists by the launch's limits. */
public class AlbumFilter {
    public boolean enabled;

    public static class Builder {
        private final AlbumFilter filter = new AlbumFilter();

        public Builder setEnabled(boolean enabled) {
            filter.enabled = enabled;
            return this;
        }

        public AlbumFilter build() {
            return filter;
        }
    }
}
