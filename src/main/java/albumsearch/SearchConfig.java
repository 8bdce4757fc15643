package albumsearch;

import media.AlbumMediaType;
import media.LimitOption;

/** What the scan page's album entry lists: images of the camera and screenshot folders. */
public final class SearchConfig {
    public static final int TYPE = AlbumMediaType.IMAGE;

    private SearchConfig() {
    }

    /** Leaves out what is not an image file. */
    public static LimitOption.MediaFilter filter() {
        return path -> {
            String lower = path == null ? "" : path.toLowerCase(java.util.Locale.ROOT);
            return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".webp");
        };
    }
}
