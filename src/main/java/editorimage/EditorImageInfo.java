package editorimage;

import java.io.Serializable;

import item.AdapterItem;

/**
 * A local image (or, in the album, a video) picked in the comment editor or the album: its file
 * path, size, media type and length.
 */
public class EditorImageInfo implements Serializable, AdapterItem {
    /** Media types: the album's video tab lists TYPE_VIDEO and TYPE_VIDEO_OTHER, its photo tab TYPE_IMAGE. */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_VIDEO_OTHER = 2;

    public String path;

    public int mWidth;

    public int mHeight;

    public int type = TYPE_IMAGE;

    /** Length in milliseconds. */
    public long duration;

    public long id;

    /** When the picture was taken, in milliseconds. */
    public long takenTime;

    public EditorImageInfo() {
    }

    public EditorImageInfo(long id, String path, long duration, long takenTime, int type) {
        this.id = id;
        this.path = path;
        this.duration = duration;
        this.takenTime = takenTime;
        this.type = type;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean isVideoType() {
        return type == TYPE_VIDEO || type == TYPE_VIDEO_OTHER;
    }
}
