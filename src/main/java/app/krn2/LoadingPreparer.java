/*
 * Readies the JS executor before a bundle loads and reports the outcome as a Single<Boolean>.
 * prepare asks JsExecutorSelector for a config and a flag. A flagged config is prepared directly
 * unless it is already preload-ready; otherwise the V8_JIT config from BundleManager is prepared.
 * The work runs and delivers on the computation scheduler, and every result passes through shared
 * success and error loggers. INSTANCE is the shared instance.
 */
package app.krn2;

import app.rn.bridge.BundleManager;

import com.kuaishou.krn.model.LoadingStateTrack;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Single;

import kotlin.Pair;

import krnlog.KrnLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadingPreparer {
    @NotNull
    public static final LoadingPreparer INSTANCE = new LoadingPreparer();

    /**
     * Only the two PRE_ bundle load types count as preload; null or any other type gives false.
     * The result is passed on to the config's prepare.
     */
    public final boolean isPreloadType(@Nullable LoadingStateTrack.LoadType loadType) {
        return loadType == LoadingStateTrack.LoadType.PRE_BUSINESS_BUNDLE
                || loadType == LoadingStateTrack.LoadType.PRE_BASIC_BUNDLE;
    }

    @NotNull
    public final Single<Boolean> prepare(@Nullable LoadingStateTrack.LoadType loadType) {
        Object result = PatchProxy.applyOneRefs(loadType, this, LoadingPreparer.class, "1");
        if (result != PatchProxyResult.class) {
            return (Single<Boolean>) result;
        }
        Single<Boolean> prepareObservable;
        // Hook "2" can replace the whole preparation chain, but the logging added on return still
        // applies to its result.
        Object internalResult = PatchProxy.applyOneRefs(loadType, this, LoadingPreparer.class, "2");
        if (internalResult != PatchProxyResult.class) {
            prepareObservable = (Single<Boolean>) internalResult;
        } else {
            Pair<Boolean, JsExecutorConfig> infoPair = JsExecutorSelector.selectExecutorPair();
            boolean isExecutorSelected = infoPair.component1().booleanValue();
            JsExecutorConfig jsExecutorConfig = infoPair.component2();
            Single<Boolean> single;
            if (isExecutorSelected) {
                KrnLogger.info("start to prepare specific " + jsExecutorConfig.getExecutorType().name());
                Object specificResult = PatchProxy.applyTwoRefs(jsExecutorConfig, loadType, this, LoadingPreparer.class, "4");
                if (specificResult != PatchProxyResult.class) {
                    single = (Single<Boolean>) specificResult;
                } else if (jsExecutorConfig.isPreloadReady()) {
                    single = Single.just(Boolean.TRUE);
                } else {
                    single = jsExecutorConfig.prepare(isPreloadType(loadType));
                }
            } else {
                KrnLogger.info("start to prepare library");
                Object libraryResult = PatchProxy.applyOneRefs(loadType, this, LoadingPreparer.class, "3");
                if (libraryResult != PatchProxyResult.class) {
                    single = (Single<Boolean>) libraryResult;
                } else {
                    // The selector's config is not consulted on this path. The V8_JIT config is
                    // fetched from BundleManager again and prepared.
                    single = BundleManager.holder.get().getV8JitConfig().prepare(isPreloadType(loadType))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.schedulers.Schedulers.computation());
                }
            }
            // Both branches are subscribed and observed on the computation scheduler, so
            // downstream callbacks do not run on the caller's thread.
            prepareObservable = single.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.schedulers.Schedulers.computation());
        }
        // Success and failure are logged by shared logger instances; doOnError does not swallow
        // the error, so it still reaches the subscriber.
        return prepareObservable.doOnSuccess(com.kuaishou.krn.library.JsExecutorLibraryReadyLogger.INSTANCE).doOnError(com.kuaishou.krn.library.JsExecutorLibraryErrorLogger.INSTANCE);
    }
}
