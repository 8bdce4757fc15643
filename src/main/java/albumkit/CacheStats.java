package albumkit;

/** Which media cache the album reads (albumpage.PageConstants.TYPE_DEFAULT: the shared one). */
public class CacheStats {
    public int type;

    public static class Builder {
        private final CacheStats stats = new CacheStats();

        public Builder setType(int type) {
            stats.type = type;
            return this;
        }

        public CacheStats build() {
            return stats;
        }
    }
}
