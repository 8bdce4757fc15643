package editorimage;

import java.io.Serializable;

/**
 * A local image picked in the comment editor: its file path and size.
 */
public class EditorImageInfo implements Serializable {
    public String path;

    public int mWidth;

    public int mHeight;
}
