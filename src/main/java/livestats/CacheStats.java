/*
 * An immutable value built once through Builder; a level never set stays 0, Java's int default.
 */
package livestats;

/** Settings of one play-statistics session: its report level. */
public final class CacheStats {
    public final int level;

    private CacheStats(int level) {
        this.level = level;
    }

    public static final class Builder {
        private int level;

        /**
         * Returns the builder so calls can be chained.
         */
        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public CacheStats build() {
            return new CacheStats(level);
        }
    }
}
