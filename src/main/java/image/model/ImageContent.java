package image.model;

import java.io.Serializable;
import java.util.List;

/** The addresses of a comment image: the full-size copies and the thumbnails. */
public class ImageContent implements Serializable {
    public List<ImageUrl> bigUrl;
    public List<ImageUrl> smallUrl;

    public List<ImageUrl> getBigUrl() {
        return bigUrl;
    }

    public List<ImageUrl> getSmallUrl() {
        return smallUrl;
    }
}
