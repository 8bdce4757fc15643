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

/**
 * Keeps diff results in memory, keyed by diffKey, for single-item lookups.
 */
public final class MemoryDiffCacheProvider implements MelvoTroProvider {

    public MemoryDiffCacheProvider() {
        if (PatchProxy.applyVoid(this, MemoryDiffCacheProvider.class, "1")) {
            return;
        }
        memory = new ConcurrentHashMap<String, PluginDiffItem>();
    }

    /**
     * Entries are added or overwritten by reportDiffs; nothing in this class removes them.
     */
    @NotNull
    public ConcurrentHashMap<String, PluginDiffItem> memory;

    /**
     * Memory never serves a batch, so this always completes empty.
     */
    @Override
    @NotNull
    public Observable<List<PluginDiffItem>> fetchDiffList(@NotNull List<DiffRequestItem> list) {
        Object applyOneRefs = PatchProxy.applyOneRefs(list, this, MemoryDiffCacheProvider.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Observable) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(list, "list");
        Observable<List<PluginDiffItem>> empty = Observable.empty();
        Intrinsics.checkNotNullExpressionValue(empty, "empty(...)");
        return empty;
    }

    /**
     * The lookup is deferred: memory is read at subscribe time, not when this is called.
     */
    @Override
    @NotNull
    public Observable<PluginDiffItem> fetchDiff(@NotNull DiffRequestItem diffRequestItem) {
        Object applyOneRefs = PatchProxy.applyOneRefs(diffRequestItem, this, MemoryDiffCacheProvider.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Observable) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(diffRequestItem, "model");
        // Each subscription reads the map again, so a result stored after this call is still seen.
        Observable<PluginDiffItem> create = Observable.create(new MemoryDiffSubscriber(this, diffRequestItem));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    /**
     * Stores a batch of results under keys taken from the requests.
     */
    @Override
    public void reportDiffs(@NotNull List<DiffRequestItem> list, @NotNull List<PluginDiffItem> list2) {
        if (PatchProxy.applyVoidTwoRefs(list, list2, this, MemoryDiffCacheProvider.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(list, "reqList");
        Intrinsics.checkNotNullParameter(list2, "resultList");
        PluginDiffItem emptyDiff = DiffUtilsKt.EMPTY_DIFF;
        Object applyTwoRefs = PatchProxy.applyTwoRefs(list, list2, null, DiffUtilsKt.class, "4");
        Map map;
        if (applyTwoRefs != PatchProxyResult.class) {
            map = (Map) applyTwoRefs;
        } else {
            Intrinsics.checkNotNullParameter(list, "requestList");
            // Keys come from the request list through DiffKeyMapper; values come from the result
            // list through MatchDiffAtIndex.
            map = CollectionUtils.toMap(list, DiffKeyMapper.INSTANCE, new MatchDiffAtIndex(list2));
        }
        // putAll replaces earlier entries with the same key.
        this.memory.putAll(map);
        // The logged size is the number of entries in the built map.
        Log.i("PluginManager", "diff memory save size: " + map.size());
    }
}
