package album;

import media.AlbumMediaType;

/** What the album may list (media type), and the scene whose limits apply. */
public class AlbumLimitOption {
    public boolean limitEnabled;
    public int mediaType = AlbumMediaType.ALL;
    public String scene;

    public static class Builder {
        private final AlbumLimitOption option = new AlbumLimitOption();

        public Builder setLimitEnabled(boolean limitEnabled) {
            option.limitEnabled = limitEnabled;
            return this;
        }

        public Builder setMediaType(int mediaType) {
            option.mediaType = mediaType;
            return this;
        }

        public Builder setScene(String scene) {
            option.scene = scene;
            return this;
        }

        public AlbumLimitOption build() {
            return option;
        }
    }
}
