/*
 * Pages through the device's images newest first, keeping only those that pass the option's filter
 * and folder list. load defers the MediaStore query until subscription, so each subscriber reruns
 * it and sees the current store. isListed decides each row before the paging counts it.
 */
package medialoader;

import android.app.Application;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import editorimage.EditorImageInfo;
import io.reactivex.Observable;
import media.LimitOption;
import media.MediaLoader;

/** Lists the newest images of the option's folders (all folders when it names none) from the MediaStore. */
public class LimitedMediaLoader implements MediaLoader {
    private final Application application;
    private final LimitOption option;

    public LimitedMediaLoader(Application application, LimitOption option) {
        this.application = application;
        this.option = option;
    }

    @Override
    public Observable<EditorImageInfo> load(int page, int count) {
        return Observable.defer(() -> Observable.fromIterable(query(page, count)));
    }

    private List<EditorImageInfo> query(int page, int count) {
        List<EditorImageInfo> found = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
        // A negative page counts as page 0; with page 2 and count 10, the first 20 listed images
        // are skipped.
        int skip = Math.max(page, 0) * count;
        try (Cursor cursor = application.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // Stops once count images are found, so a count of 0 gives an empty list.
            while (cursor != null && cursor.moveToNext() && found.size() < count) {
                String path = cursor.getString(0);
                // Unlisted rows are skipped before skip is decremented, so the paging counts only
                // listed images.
                if (!isListed(path) || skip-- > 0) {
                    continue;
                }
                EditorImageInfo info = new EditorImageInfo();
                info.path = path;
                info.mWidth = cursor.getInt(1);
                info.mHeight = cursor.getInt(2);
                found.add(info);
            }
        }
        return found;
    }

    private boolean isListed(String path) {
        if (path == null || (option.filter != null && !option.filter.accept(path))) {
            return false;
        }
        if (option.sources == null || option.sources.isEmpty()) {
            return true;
        }
        for (String source : option.sources) {
            // Matches a whole folder name inside the path: source Camera matches
            // /DCIM/Camera/a.jpg but not /DCIM/Camera2/a.jpg.
            if (path.contains("/" + source + "/")) {
                return true;
            }
        }
        return false;
    }
}
