package album.asset;

import java.io.File;

import editorimage.EditorImageInfo;

/** Which listed media the album page shows for the chosen album (folder). */
public final class SelectFilter {
    public static final SelectFilter INSTANCE = new SelectFilter();

    private SelectFilter() {
    }

    /** Every item matches when no album is chosen; otherwise only items in the album's folder. */
    public boolean matchAlbum(EditorImageInfo item, String albumPath) {
        if (albumPath == null || albumPath.isEmpty()) {
            return true;
        }
        String parent = item.path != null ? new File(item.path).getParent() : null;
        return albumPath.equals(parent);
    }
}
