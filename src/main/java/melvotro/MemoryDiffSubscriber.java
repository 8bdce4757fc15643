/*
 * Runs the memory lookup for one request when its stream is subscribed. It reads the provider's
 * map by diffKey, emits the stored diff only if it fits the request, and then completes. The
 * provider and the request are both fixed at construction.
 */
package melvotro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.Log;

import kotlin.jvm.internal.Intrinsics;

import model.DiffRequestItem;
import model.PluginDiffItem;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class MemoryDiffSubscriber implements ObservableOnSubscribe {
    public final MemoryDiffCacheProvider memory;
    public final DiffRequestItem model;

    public MemoryDiffSubscriber(MemoryDiffCacheProvider memoryDiffCacheProvider, DiffRequestItem diffRequestItem) {
        this.memory = memoryDiffCacheProvider;
        this.model = diffRequestItem;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        MemoryDiffCacheProvider provider = this.memory;
        DiffRequestItem diffRequestItem = this.model;
        // A true PatchProxy result skips both the lookup and the completion.
        if (!PatchProxy.applyVoidThreeRefsWithListener(provider, diffRequestItem, emitter, null, MemoryDiffCacheProvider.class, "5")) {
            Intrinsics.checkNotNullParameter(emitter, "it");
            // When there is no entry for the key, nothing is emitted and the stream only
            // completes.
            PluginDiffItem pluginDiffItem = provider.memory.get(DiffUtilsKt.diffKey(diffRequestItem));
            if (pluginDiffItem != null) {
                // cached entry matches when names agree or it is the empty placeholder
                Object applyTwoRefs = PatchProxy.applyTwoRefs(diffRequestItem, pluginDiffItem, null, DiffUtilsKt.class, "1");
                // An entry under the same key whose name differs counts as a miss. Example: the
                // request is named a and the stored item is named b and is not the empty diff, so
                // no item is emitted and fetchDiff falls through to prefetch and then the network.
                if (applyTwoRefs != PatchProxyResult.class ? ((Boolean) applyTwoRefs).booleanValue()
                        : diffRequestItem != null && (Intrinsics.areEqual(diffRequestItem.name, pluginDiffItem.name) || Intrinsics.areEqual(pluginDiffItem, DiffUtilsKt.EMPTY_DIFF))) {
                    emitter.onNext(pluginDiffItem);
                    Log.i("PluginManager", "diff from memory: " + pluginDiffItem.name);
                }
            }
            // Completion always follows, hit or miss, so concat in MelvoTroCacheProvider can
            // move on.
            emitter.onComplete();
            PatchProxy.onMethodExit(MemoryDiffCacheProvider.class, "5");
        }
    }

}
