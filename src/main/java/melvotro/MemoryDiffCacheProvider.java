/*
 * Keeps diffs in a concurrent map keyed by diffKey and serves them one request at a time.
 * reportDiffs fills the map from paired request and result lists, and fetchDiff reads it lazily
 * through MemoryDiffSubscriber. Batch requests are never answered from memory.
 */
package melvotro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import model.DiffRequestItem;
import model.PluginDiffItem;

import io.reactivex.Observable;

import util.CollectionUtils;

public final class MemoryDiffCacheProvider implements MelvoTroProvider {

    public MemoryDiffCacheProvider() {
        if (PatchProxy.applyVoid(this, MemoryDiffCacheProvider.class, "1")) {
            return;
        }
        memory = new ConcurrentHashMap<String, PluginDiffItem>();
    }

    /**
     * A later report with the same key overwrites the stored value; nothing in this class removes
     * entries.
     */
    @NotNull
    public ConcurrentHashMap<String, PluginDiffItem> memory;

    @Override
    @NotNull
    public Observable<List<PluginDiffItem>> fetchDiffList(@NotNull List<DiffRequestItem> requestList) {
        Object applyOneRefs = PatchProxy.applyOneRefs(requestList, this, MemoryDiffCacheProvider.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Observable) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(requestList, "list");
        // An empty stream completes with no item, so a caller gets no cached list rather than an
        // error.
        Observable<List<PluginDiffItem>> noDiffs = Observable.empty();
        Intrinsics.checkNotNullExpressionValue(noDiffs, "empty(...)");
        return noDiffs;
    }

    @Override
    @NotNull
    public Observable<PluginDiffItem> fetchDiff(@NotNull DiffRequestItem diffRequestItem) {
        Object applyOneRefs = PatchProxy.applyOneRefs(diffRequestItem, this, MemoryDiffCacheProvider.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Observable) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(diffRequestItem, "model");
        // The lookup waits until subscription, so it reads the map as it is at that moment, not as
        // it was when fetchDiff was called.
        Observable<PluginDiffItem> deferredDiff = Observable.create(new MemoryDiffSubscriber(this, diffRequestItem));
        Intrinsics.checkNotNullExpressionValue(deferredDiff, "create(...)");
        return deferredDiff;
    }

    @Override
    public void reportDiffs(@NotNull List<DiffRequestItem> requestList, @NotNull List<PluginDiffItem> resultList) {
        if (PatchProxy.applyVoidTwoRefs(requestList, resultList, this, MemoryDiffCacheProvider.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(requestList, "reqList");
        Intrinsics.checkNotNullParameter(resultList, "resultList");
        PluginDiffItem emptyDiff = DiffUtilsKt.EMPTY_DIFF;
        Object applyTwoRefs = PatchProxy.applyTwoRefs(requestList, resultList, null, DiffUtilsKt.class, "4");
        Map diffsByKey;
        if (applyTwoRefs != PatchProxyResult.class) {
            diffsByKey = (Map) applyTwoRefs;
        } else {
            Intrinsics.checkNotNullParameter(requestList, "requestList");
            // Each request's diffKey becomes a key, and MatchDiffAtIndex produces its value from
            // resultList.
            diffsByKey = CollectionUtils.toMap(requestList, DiffKeyMapper.INSTANCE, new MatchDiffAtIndex(resultList));
        }
        // putAll replaces existing entries that have the same keys, and duplicate keys within one
        // report leave a single value.
        this.memory.putAll(diffsByKey);
        // The logged size counts only the keys in this report, not the whole map.
        Log.i("PluginManager", "diff memory save size: " + diffsByKey.size());
    }
}
