/*
 * Reacts to any emitted item by loading the newest album media for the scan page and passing it
 * back to the presenter. It builds a LimitOption tagged search_scan and gets a MediaLoader,
 * creating a LimitedMediaLoader when no patch supplies one. It then asks the loader for items and
 * subscribes on the main scheduler, with AlbumPathConsumer for results and AlbumErrorLogConsumer
 * for errors. At each stage PatchProxy may supply the result first. Any return other than the
 * PatchProxyResult.class sentinel replaces that stage.
 */
package app.qrcode.scan;

import android.app.Application;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;

import album.wrapper.ui.AlbumLauncher;
import albumsearch.SearchConfig;
import app.util3.SearchSources;
import env.AppEnvironment;
import io.reactivex.functions.Consumer;
import media.LimitOption;
import media.MediaLoader;
import media.MediaLoaders;
import medialoader.LimitedMediaLoader;
import medialoader.MediaLoaderManager;
import io.reactivex.Observable;
import route.RouteDefinition;
import util.StringUtils;

public final class AlbumLoadConsumer implements Consumer {
    /**
     * The presenter whose latestAlbumPath is refreshed and which receives the subscription's
     * Disposable.
     */
    public final AlbumEntryPresenter presenter;

    public AlbumLoadConsumer(AlbumEntryPresenter albumEntryPresenter) {
        this.presenter = albumEntryPresenter;
    }

    @Override
    public final void accept(Object obj) {
        AlbumEntryPresenter albumEntryPresenter = this.presenter;
        // A true return means a patch ran the whole method, so nothing below runs.
        if (!PatchProxy.applyVoid(albumEntryPresenter, AlbumEntryPresenter.class, "6")) {
            AlbumLauncher albumLauncher = AlbumLauncher.getInstance();
            Application application = AppEnvironment.getInstance().getApplication();
            Object launcherResult;
            Observable observable;
            // A patched launcher result is already the finished Observable, so the option building
            // and loader lookup below are skipped.
            if (PatchProxy.isSupport(AlbumLauncher.class) && (launcherResult = PatchProxy.applyFourRefs(application, 2, 1, "search_scan",
                    albumLauncher, AlbumLauncher.class, "13")) != PatchProxyResult.class) {
                observable = (Observable) launcherResult;
            } else {
                Object builderResult = PatchProxy.apply(null, SearchConfig.class, "4");
                LimitOption.Builder builder;
                if (builderResult != PatchProxyResult.class) {
                    builder = (LimitOption.Builder) builderResult;
                } else {
                    // Default option: the search type, a list of the primary and secondary
                    // sources, and the search filter.
                    LimitOption.Builder defaultBuilder = LimitOption.Companion.builder();
                    defaultBuilder.type(SearchConfig.TYPE);
                    Object sourcesResult = PatchProxy.apply(null, SearchConfig.class, "3");
                    ArrayList sources;
                    if (sourcesResult != PatchProxyResult.class) {
                        sources = (ArrayList) sourcesResult;
                    } else {
                        sources = new ArrayList<>();
                        sources.add(SearchSources.primary());
                        sources.add(SearchSources.secondary());
                    }
                    builder = defaultBuilder.sources(sources).filter(SearchConfig.filter());
                }
                // The tag is a non-empty literal, so this check always passes and the tag is
                // always set.
                if (!StringUtils.isEmpty("search_scan")) {
                    builder.tag("search_scan");
                }
                LimitOption limitOption = builder.build();
                Object loadResult;
                if (PatchProxy.isSupport(AlbumLauncher.class) && (loadResult = PatchProxy.applyFourRefs(application, 2, 1, limitOption, albumLauncher,
                        AlbumLauncher.class, "14")) != PatchProxyResult.class) {
                    observable = (Observable) loadResult;
                } else {
                    Object loaderResult = PatchProxy.applyOneRefs(limitOption, null, MediaLoaders.class, "10");
                    MediaLoader mediaLoader;
                    if (loaderResult != PatchProxyResult.class) {
                        mediaLoader = (MediaLoader) loaderResult;
                    } else {
                        // When neither patch supplies a loader, the manager is initialised and a
                        // new LimitedMediaLoader is built from its application and the option.
                        MediaLoaderManager manager = MediaLoaderManager.INSTANCE;
                        Object managerResult = PatchProxy.applyOneRefs(limitOption, manager, MediaLoaderManager.class, "23");
                        if (managerResult != PatchProxyResult.class) {
                            mediaLoader = (MediaLoader) managerResult;
                        } else {
                            // ensureInit is called before MediaLoaderManager.mApplication is read
                            // for the new loader.
                            manager.ensureInit();
                            mediaLoader = new LimitedMediaLoader(MediaLoaderManager.mApplication, limitOption);
                        }
                    }
                    // load(2, 1) takes the same two numeric arguments that both patched launcher
                    // calls above receive.
                    observable = mediaLoader.load(2, 1);
                }
            }
            // Items are observed on the main scheduler. The Disposable goes to the presenter's
            // addToAutoDisposes rather than being kept here.
            albumEntryPresenter.addToAutoDisposes(observable.observeOn(RouteDefinition.mainScheduler).subscribe(new AlbumPathConsumer(albumEntryPresenter), AlbumErrorLogConsumer.INSTANCE));
        }
    }
}
