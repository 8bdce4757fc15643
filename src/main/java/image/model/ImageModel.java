package image.model;

import java.io.Serializable;

/** An image posted with a comment: its id, size and addresses. */
public class ImageModel implements Serializable {
    public String id;
    public ImageLayout layout;
    public ImageContent content;

    public String getId() {
        return id;
    }

    public ImageLayout getLayout() {
        return layout;
    }

    public ImageContent getContent() {
        return content;
    }
}
