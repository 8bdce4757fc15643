package media;

import editorimage.EditorImageInfo;

/**
 * Stands in the album selection for a picked file that no longer exists, keeping its place and
 * its length; it has no path and counts toward no limit.
 */
public class MissingItem extends EditorImageInfo {
    public MissingItem(long duration) {
        this.path = "";
        this.duration = duration;
    }
}
