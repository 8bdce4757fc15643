/*
 * Wraps a list in an atomic reference so that writers publish a new list instead of changing the
 * one readers hold. add copies the current list, appends the element and retries with
 * compareAndSet until no other writer has swapped the reference in between. Unless PatchProxy
 * intercepts construction, every constructor path starts the list as an empty ArrayList.
 */
package app.switchconfig;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 基于原子引用的线程安全双端队列
 */
@SourceDebugExtension("SMAP\nConcurrentDeque.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ConcurrentDeque.kt\ncom/kwai/kmp/switchconfig/util/ConcurrentDeque\n+ 2 AtomicFU.common.kt\nkotlinx/atomicfu/AtomicFU_commonKt\n*L\n1#1,88:1\n163#2,4:89\n163#2,4:93\n163#2,4:97\n163#2,4:101\n163#2,4:105\n*S KotlinDebug\n*F\n+ 1 ConcurrentDeque.kt\ncom/kwai/kmp/switchconfig/util/ConcurrentDeque\n*L\n14#1:89,4\n21#1:93,4\n39#1:97,4\n49#1:101,4\n62#1:105,4\n*E\n")
public final class ConcurrentDeque<T> {
    @org.jetbrains.annotations.NotNull
    public kotlinx.atomicfu.AtomicRef<List<T>> list;

    public ConcurrentDeque(@org.jetbrains.annotations.Nullable List<T> initialItems) {
        super();
        if (PatchProxy.applyVoidOneRefs(initialItems, this, ConcurrentDeque.class, "1")) {
            return;
        }
        this.list = kotlinx.atomicfu.AtomicFU.atomic(new ArrayList<>());
    }

    /**
     * mask and marker are ignored; this only delegates with a null list.
     */
    public ConcurrentDeque(List initialItems, int mask, DefaultConstructorMarker marker) {
        this((List)null);
    }

    /**
     * The element is added only when both PatchProxy checks return false; updated is a new
     * copy of expected.
     */
    public final void add(T element) {
        if (!PatchProxy.applyVoidOneRefs(element, this, ConcurrentDeque.class, "4")) {
            if (!PatchProxy.applyVoidOneRefs(element, this, ConcurrentDeque.class, "3")) {
                kotlinx.atomicfu.AtomicRef<List<T>> ref = this.list;

                Object updated;
                Object expected;
                // The copy is rebuilt on each retry from the freshly read list, so an element
                // added by a concurrent writer is kept. For example, two threads adding x and y to
                // [a] end with [a, x, y] or [a, y, x], and neither element is lost.
                do {
                    expected = ref.getValue();
                    updated = new ArrayList<T>((List<T>)expected);
                    ((List<T>)updated).add(element);
                } while(!((kotlinx.atomicfu.AtomicRef)ref).compareAndSet(expected, updated));
            }
        }

    }

    /**
     * Takes the same empty-list start as the other constructors.
     */
    public ConcurrentDeque() {
        this(null, 1, null);
    }
}
