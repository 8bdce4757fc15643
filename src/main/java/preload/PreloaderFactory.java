/*
 * Caches one MediaPreloader for each pair of tab type and keyword, built on first request. Later
 * callers with the same pair share its loaded list and listeners. A preload runs the loader on the
 * io scheduler, gathers the items into one list, stores it and tells each listener. close only
 * resets the stored list; the preloader stays in the map.
 */
package preload;

import android.app.Application;

import com.velbeno.utility.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import editorimage.EditorImageInfo;
import env.AppEnvironment;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import media.AlbumMediaType;
import media.LimitOption;
import medialoader.LimitedMediaLoader;
import options.AlbumConfig;

/**
 * The album's media preloaders, one per tab type and keyword, so that the page and its view model
 * read the same loaded list.
 */
public final class PreloaderFactory {
    public static final String TAG = "PreloaderFactory";

    private static final Map<String, Preloader> PRELOADERS = new HashMap<>();

    private PreloaderFactory() {
    }

    /** The preloader of the tab's media; a keyword keeps only the media whose path holds it. */
    public static synchronized Preloader create(int type, String keyword, AlbumConfig config) {
        // A null keyword turns into the text "null". So type 1 with no keyword gives "1|null", a
        // different key and preloader from an empty keyword's "1|".
        String key = type + "|" + keyword;
        Preloader preloader = PRELOADERS.get(key);
        if (preloader == null) {
            LimitOption.Builder option = LimitOption.Companion.builder().type(AlbumMediaType.ALL).tag(TAG);
            if (keyword != null && !keyword.isEmpty()) {
                // The lambda keeps only paths that contain keyword. A null or empty keyword adds
                // no filter, so all media are kept.
                option.filter(path -> path.contains(keyword));
            }
            // The cast requires the application context to be the Application object itself.
            preloader = new MediaPreloader(new LimitedMediaLoader((Application) AppEnvironment.getAppContext(), option.build()));
            PRELOADERS.put(key, preloader);
        }
        return preloader;
    }

    /** Loads through a media loader on the io scheduler and keeps the last list. */
    static final class MediaPreloader implements Preloader {
        private final LimitedMediaLoader loader;
        /**
         * Copy-on-write lets listeners be added or removed while a preload's callback is iterating
         * over them.
         */
        private final List<Listener> listeners = new CopyOnWriteArrayList<>();
        /**
         * Volatile, so a list stored on the io thread is seen by readers on other threads. The
         * list is swapped for a new one, not changed in place.
         */
        private volatile List<EditorImageInfo> mediaList = new ArrayList<>();

        MediaPreloader(LimitedMediaLoader loader) {
            this.loader = loader;
        }

        @Override
        public void close() {
            // Drops only the kept list; listeners and the cache entry remain, so a later preload
            // fills it again.
            mediaList = new ArrayList<>();
        }

        @Override
        public List<EditorImageInfo> getMediaList() {
            return mediaList;
        }

        @Override
        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(Listener listener) {
            listeners.remove(listener);
        }

        @Override
        public Observable<List<EditorImageInfo>> preload(int page, int count, String from) {
            Log.i(TAG, "preload from " + from + ", page " + page + ", count " + count);
            // A count of 0 or less asks for Integer.MAX_VALUE items, which means everything from
            // page onward.
            return loader.load(page, count > 0 ? count : Integer.MAX_VALUE)
                    .toList()
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .doOnNext(list -> {
                        // Runs once for each subscription, because toList emits a single list.
                        // Nothing loads until the returned Observable is subscribed.
                        mediaList = list;
                        for (Listener listener : listeners) {
                            listener.onMediaLoaded(list);
                        }
                    });
        }
    }
}
