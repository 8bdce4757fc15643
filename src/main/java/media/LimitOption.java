package media;

import java.util.ArrayList;
import java.util.List;

/** Which media a loader lists: the media type, the folders it reads (sources), a filter on them, and the tag of the caller. */
public class LimitOption {
    public static final Companion Companion = new Companion();

    public final int type;
    public final List<String> sources;
    public final MediaFilter filter;
    public final String tag;

    LimitOption(Builder builder) {
        this.type = builder.type;
        this.sources = builder.sources;
        this.filter = builder.filter;
        this.tag = builder.tag;
    }

    /** Whether a media file (by path) is listed. */
    public interface MediaFilter {
        boolean accept(String path);
    }

    public static final class Companion {
        public Builder builder() {
            return new Builder();
        }
    }

    public static final class Builder {
        int type = AlbumMediaType.IMAGE;
        List<String> sources = new ArrayList<>();
        MediaFilter filter;
        String tag;

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder sources(List<String> sources) {
            this.sources = sources;
            return this;
        }

        public Builder filter(MediaFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public LimitOption build() {
            return new LimitOption(this);
        }
    }
}
