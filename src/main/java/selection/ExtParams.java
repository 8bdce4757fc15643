package selection;

/**
 * Extra parameters handed along when a tab-tree node is selected: where the selection came from.
 */
public class ExtParams {

    public static final Companion Companion = new Companion();

    public final String source;

    public ExtParams(String source) {
        this.source = source;
    }

    public static Builder newBuilder(String source) {
        return new Builder(source);
    }

    public static final class Companion {
        public Builder withSource(String source) {
            return new Builder(source);
        }
    }

    public static final class Builder {
        private final String source;

        Builder(String source) {
            this.source = source;
        }

        public ExtParams build() {
            return new ExtParams(source);
        }
    }
}
