/*
 * RxJava consumer that receives a list of string ids and asks LuaNativeUtil to pre-warm each one
 * under the held task's id. The ids are handled one at a time in list order. An empty list causes
 * no calls.
 */
package app.eve.task;

import cn.vimfung.luascriptcore.LuaNativeUtil;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class PreWarmConsumer<T> implements Consumer {
    public final List idList;
    public final EveTask task;

    @Override
    public void accept(Object value) {
        Iterable ids = (List) value;
        if (PatchProxy.applyVoidOneRefsWithListener(ids, this, PreWarmConsumer.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(ids, "ids");
        // Capacity is the list size, or 10 if the value is an Iterable that is not a Collection.
        Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
        for (String id : (Iterable<String>) ids) {
            // The task id is read on every iteration. With ids ["a","b"], this calls
            // safelyPreWarm(taskId,"a") and then safelyPreWarm(taskId,"b").
            LuaNativeUtil.safelyPreWarm(task.getTaskId(), id);
            results.add(Unit.INSTANCE);
        }
        // This exit notification pairs with the applyVoidOneRefsWithListener call at the start of
        // accept.
        PatchProxy.onMethodExit(PreWarmConsumer.class, "1");
    }

    public PreWarmConsumer(List idList, EveTask task) {
        this.idList = idList;
        this.task = task;
    }
}
