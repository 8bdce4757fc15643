package image.model;

import java.io.Serializable;

/** One address of a comment image (a CDN's copy). */
public class ImageUrl implements Serializable {
    public String url;

    public String getUrl() {
        return url;
    }
}
