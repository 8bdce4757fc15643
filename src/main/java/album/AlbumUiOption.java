package album;

/** The album's title. */
public class AlbumUiOption {
    public String title;

    public static class Builder {
        private final AlbumUiOption option = new AlbumUiOption();

        public Builder setTitle(String title) {
            option.title = title;
            return this;
        }

        public AlbumUiOption build() {
            return option;
        }
    }
}
