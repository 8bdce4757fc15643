package albumconst;

import editorimage.EditorImageInfo;

/** The media types that the album lists for a photo pick and for a video pick. */
public final class HpCover {
    public static final int[] IMAGE_TYPES = {EditorImageInfo.TYPE_IMAGE};
    public static final int[] VIDEO_TYPES = {EditorImageInfo.TYPE_VIDEO, EditorImageInfo.TYPE_VIDEO_OTHER};

    private HpCover() {
    }
}
