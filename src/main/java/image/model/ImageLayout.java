package image.model;

import java.io.Serializable;

/** The size a comment image was posted at; null where it is unknown. */
public class ImageLayout implements Serializable {
    public Float width;
    public Float height;

    public Float getWidth() {
        return width;
    }

    public Float getHeight() {
        return height;
    }
}
