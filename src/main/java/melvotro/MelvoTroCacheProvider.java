/*
 * Puts three diff sources behind one MelvoTroProvider: an in-memory map, a map of in-flight
 * prefetch streams keyed by diffKey, and the network. fetchDiffList starts a batch request and
 * registers its stream under every requested key. When that stream emits, DiffLogAction moves the
 * results into memory and removes those keys. fetchDiff asks memory first, then any prefetch
 * stream, then the network, and keeps only the first answer. A network answer is also written to
 * memory, and reportDiffs only feeds memory.
 */
package melvotro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.Log;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import model.DiffRequestItem;
import model.PluginDiffItem;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;

import util.CollectionUtils;

import app.plugin.service.PluginServiceProvider;

@SourceDebugExtension("SMAP\nMelvoTroCacheProvider.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MelvoTroCacheProvider.kt\ncom/kwai/framework/plugin/incremental/diff/MelvoTroCacheProvider\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,42:1\n1#2:43\n1863#3,2:44\n295#3,2:46\n*S KotlinDebug\n*F\n+ 1 MelvoTroCacheProvider.kt\ncom/kwai/framework/plugin/incremental/diff/MelvoTroCacheProvider\n*L\n24#1:44,2\n32#1:46,2\n*E\n")
public final class MelvoTroCacheProvider implements MelvoTroProvider {

    /**
     * Prefetch streams by diffKey. Every key from one fetchDiffList call maps to the same
     * Observable, and DiffLogAction removes those entries when that stream emits a list.
     */
    @NotNull
    public final ConcurrentHashMap<String, Observable<List<PluginDiffItem>>> cache;

    @NotNull
    public final MelvoTroProvider memoryProvider;

    @NotNull
    public final MelvoTroProvider remoteProvider;

    public MelvoTroCacheProvider(@NotNull PluginServiceProvider remoteProvider) {
        Intrinsics.checkNotNullParameter(remoteProvider, "remoteProvider");
        this.memoryProvider = new MemoryDiffCacheProvider();
        this.remoteProvider = new MelvoTroNetworkProvider(remoteProvider);
        this.cache = new ConcurrentHashMap<>();
    }


    @Override
    @NotNull
    public Observable<List<PluginDiffItem>> fetchDiffList(@NotNull List<DiffRequestItem> requestList) {
        Object applyOneRefs = PatchProxy.applyOneRefs(requestList, this, MelvoTroCacheProvider.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Observable) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(requestList, "list");
        Log.i("PluginManager", "diff prefetch prepare: " + CollectionsKt.joinToString(requestList, ", ", "", "", -1, "...", ModelNameExtractor.INSTANCE));
        // The cache entries and the returned value are this same stream, so the logging and the
        // memory report in doOnNext run for a subscription made through either one.
        Observable report = this.remoteProvider.fetchDiffList(requestList).doOnNext(new PrefetchConsumer(new DiffLogAction(requestList, this)));
        // Entries are stored before the stream is returned, so a fetchDiff call made before anyone
        // subscribes already finds the prefetch for its key.
        this.cache.putAll(CollectionUtils.toMap(requestList, ModelKeyMapper.INSTANCE, new PrefetchEntryMapper(report)));
        Intrinsics.checkNotNullExpressionValue(report, "also(...)");
        return report;
    }

    @Override
    public void reportDiffs(@NotNull List<DiffRequestItem> requestList, @NotNull List<PluginDiffItem> resultList) {
        if (PatchProxy.applyVoidTwoRefs(requestList, resultList, this, MelvoTroCacheProvider.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(requestList, "reqList");
        Intrinsics.checkNotNullParameter(resultList, "resultList");
        this.memoryProvider.reportDiffs(requestList, resultList);
    }


    @Override
    @NotNull
    public Observable<PluginDiffItem> fetchDiff(@NotNull DiffRequestItem diffRequestItem) {
        Object applyOneRefs = PatchProxy.applyOneRefs(diffRequestItem, this, MelvoTroCacheProvider.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Observable) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(diffRequestItem, "model");
        Observable<PluginDiffItem> memoryDiff = this.memoryProvider.fetchDiff(diffRequestItem);
        Observable<List<PluginDiffItem>> prefetchedList = this.cache.get(DiffUtilsKt.diffKey(diffRequestItem));
        // A prefetch entry maps to the matching item or to the empty diff, so once it emits a list
        // the network step is never reached. When there is no entry, an empty source stands in its
        // place.
        Observable<PluginDiffItem> prefetchDiff = (prefetchedList == null || (prefetchDiff = prefetchedList.map(new FirstMatchMapper(new ModelFinder(diffRequestItem)))) == null) ? Observable.empty() : prefetchDiff;
        Observable<PluginDiffItem> remoteDiff = this.remoteProvider.fetchDiff(diffRequestItem);
        CacheStoreFunction cacheStoreFunction = new CacheStoreFunction(this, diffRequestItem);

        Observable<PluginDiffItem> storingRemoteDiff = remoteDiff.doOnNext(new DiffConsumer(cacheStoreFunction));
        // concat subscribes to each source only after the previous one completes, and take(1)
        // stops at the first item. Example: memory completes with no hit and there is no prefetch
        // key, so the network answer is emitted and also stored in memory.
        Observable<PluginDiffItem> firstDiff = Observable.concat(memoryDiff, prefetchDiff, storingRemoteDiff).take(1);


        Intrinsics.checkNotNullExpressionValue(firstDiff, "take(...)");
        return firstDiff;
    }
}
