/*
 * Keeps a HashSet behind an atomic reference. The constructor creates an empty set and, when it is
 * given a non-null collection, adds that collection's elements inside a compareAndSet loop. A null
 * argument leaves the set empty, and the no-argument constructor takes that path by passing null.
 */
package app.switchconfig;

import com.kwai.robust.PatchProxy;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * 基于原子引用的线程安全HashSet
 */
@SourceDebugExtension("SMAP\nConcurrentHashSet.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ConcurrentHashSet.kt\ncom/kwai/kmp/switchconfig/util/ConcurrentHashSet\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 AtomicFU.common.kt\nkotlinx/atomicfu/AtomicFU_commonKt\n*L\n1#1,52:1\n1#2:53\n163#3,4:54\n163#3,4:58\n163#3,4:62\n163#3,4:66\n*S KotlinDebug\n*F\n+ 1 ConcurrentHashSet.kt\ncom/kwai/kmp/switchconfig/util/ConcurrentHashSet\n*L\n18#1:54,4\n25#1:58,4\n36#1:62,4\n42#1:66,4\n*E\n")
public final class ConcurrentHashSet<E> {
    @org.jetbrains.annotations.NotNull
    public kotlinx.atomicfu.AtomicRef<HashSet<E>> set;

    @kotlin.jvm.JvmOverloads
    public ConcurrentHashSet() {
        this(null);
    }

    @kotlin.jvm.JvmOverloads
    public ConcurrentHashSet(@org.jetbrains.annotations.Nullable Set<? extends E> elements) {
        super();
        if (PatchProxy.applyVoidOneRefs(elements, this, ConcurrentHashSet.class, "1")) {
            return;
        }
        // This is assigned before the null check, so a null argument still yields an empty set
        // rather than an unassigned reference.
        this.set = kotlinx.atomicfu.AtomicFU.atomic(new HashSet<>());
        if (elements == null) {
            return;
        }

        // The argument check and the loop run only when PatchProxy does not handle id 6.
        if (!PatchProxy.applyVoidOneRefs(elements, this, ConcurrentHashSet.class, "6")) {
            Intrinsics.checkNotNullParameter(elements, "c");
            kotlinx.atomicfu.AtomicRef<HashSet<E>> ref = this.set;

            Object expected;
            HashSet updated;
            // addAll writes into the set already held, so compareAndSet compares that reference
            // with itself. The loop repeats only if another thread swapped the reference between
            // the read and the swap. Duplicate elements collapse as they do in any HashSet.
            do {
                expected = ref.getValue();
                updated = (HashSet)expected;
                updated.addAll(elements);
            } while(!((kotlinx.atomicfu.AtomicRef)ref).compareAndSet(expected, updated));
        }

    }
}
