/*
 * Publishes a list through an atomic reference, starting from the list returned by
 * CollectionsKt.emptyList(). getList returns the list the reference holds at the moment of the
 * call, or returns whatever object PatchProxy supplies in its place.
 */
package app.switchconfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

/**
 * 基于原子引用的线程安全CopyOnWriteList
 */
@SourceDebugExtension("SMAP\nCopyOnWriteList.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CopyOnWriteList.kt\ncom/kwai/kmp/switchconfig/util/CopyOnWriteList\n+ 2 AtomicFU.common.kt\nkotlinx/atomicfu/AtomicFU_commonKt\n*L\n1#1,18:1\n163#2,4:19\n163#2,4:23\n*S KotlinDebug\n*F\n+ 1 CopyOnWriteList.kt\ncom/kwai/kmp/switchconfig/util/CopyOnWriteList\n*L\n12#1:19,4\n16#1:23,4\n*E\n")
public final class CopyOnWriteList<T> {
    @org.jetbrains.annotations.NotNull
    public kotlinx.atomicfu.AtomicRef<List<T>> list;

    /**
     * Starts from the list returned by CollectionsKt.emptyList(); nothing is assigned when PatchProxy returns true.
     */
    public CopyOnWriteList() {
        super();
        if (PatchProxy.applyVoid(this, CopyOnWriteList.class, "1")) {
            return;
        }
        this.list = kotlinx.atomicfu.AtomicFU.atomic(CollectionsKt.emptyList());
    }

    @org.jetbrains.annotations.NotNull
    public final List<T> getList() {
        Object apply = PatchProxy.apply(this, CopyOnWriteList.class, "2");
        // The list held by the reference is returned as is, so a caller sees the contents
        // published by the last writer before this read.
        return apply != PatchProxyResult.class ? (List)apply : (List)this.list.getValue();
    }
}
