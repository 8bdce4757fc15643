package preload;

import java.util.List;

import editorimage.EditorImageInfo;
import io.reactivex.Observable;

/**
 * A preload that holds what it loaded until it is closed (app/rx/util/CloseAction closes it when
 * the stream that used it ends). The album's preloader (PreloaderFactory) loads the device's
 * media list and tells its listeners when it is there.
 */
public interface Preloader {
    void close();

    /** What the last preload loaded; empty before the first one. */
    List<EditorImageInfo> getMediaList();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    /** Loads count items from page (count 0: all of them) and keeps them; from names the caller in the log. */
    Observable<List<EditorImageInfo>> preload(int page, int count, String from);

    /** Told each time a preload has loaded the media list. */
    interface Listener {
        void onMediaLoaded(List<EditorImageInfo> mediaList);
    }

    /** preload with its default arguments: the bits of mask mark the arguments not given. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static Observable<List<EditorImageInfo>> preload$default(Preloader preloader, int page, int count, String from, int mask, Object marker) {
            if ((mask & 1) != 0) {
                page = 0;
            }
            if ((mask & 2) != 0) {
                count = 0;
            }
            if ((mask & 4) != 0) {
                from = "default";
            }
            return preloader.preload(page, count, from);
        }
    }
}
