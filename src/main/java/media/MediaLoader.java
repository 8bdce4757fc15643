package media;

import io.reactivex.Observable;

/** Lists media from the device. */
public interface MediaLoader {
    /** The newest media, count items from offset page * count (page 0 is the newest). */
    Observable<editorimage.EditorImageInfo> load(int page, int count);
}
