/*
 * Lists the paths of media whose files are gone, checking the file system on whatever thread calls
 * it.
 */
package album.asset;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import editorimage.EditorImageInfo;

/** The paths of the given media whose files no longer exist. */
public final class AbsentFileNameCallable<T extends EditorImageInfo> implements Callable<List<String>> {
    public final List<T> mediaList;

    public AbsentFileNameCallable(List<T> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public List<String> call() {
        List<String> absent = new ArrayList<>();
        for (T media : mediaList) {
            // A null path counts as absent and is added as a null entry; list order is kept.
            if (media.path == null || !new File(media.path).exists()) {
                absent.add(media.path);
            }
        }
        return absent;
    }
}
