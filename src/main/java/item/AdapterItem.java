package item;

import com.velbeno.gifshow.album.vm.viewdata.DataType;

/**
 * One entry of an adapter.ItemAdapter list. Album media items (editorimage.EditorImageInfo) give
 * their file, length and kind; other entries are no file.
 */
public interface AdapterItem {
    default String getPath() {
        return null;
    }

    /** Length in milliseconds; 0 for a still image. */
    default long getDuration() {
        return 0L;
    }

    default boolean isVideoType() {
        return false;
    }

    default DataType getDataType() {
        return isVideoType() ? DataType.VIDEO : DataType.IMAGE;
    }
}
