package previewinfo;

import java.io.Serializable;

/**
 * The image that a media preview shows: its URL.
 */
public class ImageInfo implements Serializable {
    private final String url;

    public ImageInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
