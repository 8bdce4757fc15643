/*
 * Keeps a HashMap behind an atomic reference so reads take the current map without locking. put
 * builds a new HashMap from the current one, adds the entry and swaps it in with compareAndSet. It
 * does this while holding the object's monitor, so puts from different threads run one at a time.
 * The constructor fills a fresh empty map from an optional initial map. get and getMap read the
 * last published map unless PatchProxy supplies a result.
 */
package app.switchconfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 基于原子引用的线程安全HashMap
 */
@SourceDebugExtension("SMAP\nSwitchConcurrentHashMap.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SwitchConcurrentHashMap.kt\ncom/kwai/kmp/switchconfig/util/SwitchConcurrentHashMap\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 AtomicFU.common.kt\nkotlinx/atomicfu/AtomicFU_commonKt\n*L\n1#1,62:1\n1#2:63\n163#3,4:64\n163#3,4:68\n163#3,4:72\n163#3,4:76\n*S KotlinDebug\n*F\n+ 1 SwitchConcurrentHashMap.kt\ncom/kwai/kmp/switchconfig/util/SwitchConcurrentHashMap\n*L\n20#1:64,4\n27#1:68,4\n46#1:72,4\n52#1:76,4\n*E\n")
public final class SwitchConcurrentHashMap<K, V> {
    @org.jetbrains.annotations.NotNull
    public kotlinx.atomicfu.AtomicRef<HashMap<K, V>> map;

    @kotlin.jvm.JvmOverloads
    public SwitchConcurrentHashMap(@org.jetbrains.annotations.Nullable Map<K, ? extends V> initial) {
        super();
        if (PatchProxy.applyVoidOneRefs(initial, this, SwitchConcurrentHashMap.class, "1")) {
            return;
        }
        this.map = kotlinx.atomicfu.AtomicFU.atomic(new HashMap<>());
        // A null initial map leaves the fresh empty map in place, and the no-argument constructor
        // takes this path.
        if (initial == null) {
            return;
        }

        if (!PatchProxy.applyVoidOneRefs(initial, this, SwitchConcurrentHashMap.class, "8")) {
            Intrinsics.checkNotNullParameter(initial, "c");
            kotlinx.atomicfu.AtomicRef<HashMap<K, V>> ref = this.map;

            Object expected;
            HashMap updated;
            // putAll writes into the map already held, so the compareAndSet succeeds as long as
            // the reference still points to that same map.
            do {
                expected = ref.getValue();
                updated = (HashMap)expected;
                updated.putAll(initial);
            } while(!((kotlinx.atomicfu.AtomicRef)ref).compareAndSet(expected, updated));
        }

    }

    /**
     * mask and marker are ignored; this only delegates with a null map.
     */
    public SwitchConcurrentHashMap(Map initial, int mask, DefaultConstructorMarker marker) {
        this((Map)null);
    }

    @org.jetbrains.annotations.NotNull
    public final Map<K, V> getMap() {
        Object apply = PatchProxy.apply(this, SwitchConcurrentHashMap.class, "10");
        // Returns the held map itself. Later puts replace the reference instead of editing this
        // map, so a caller keeps the state as of the read.
        return apply != PatchProxyResult.class ? (Map)apply : (Map)this.map.getValue();
    }

    @org.jetbrains.annotations.Nullable
    public final V get(K key) {
        Object apply = PatchProxy.applyOneRefs(key, this, SwitchConcurrentHashMap.class, "5");
        // A missing key and a key mapped to null both give null, as HashMap.get does.
        return apply != PatchProxyResult.class ? (V)apply : this.map.getValue().get(key);
    }

    public final void put(K k, V v) {
        if (!PatchProxy.applyVoidTwoRefs(k, v, this, SwitchConcurrentHashMap.class, "6")) {
            // The lock serializes puts, so the compareAndSet normally succeeds on the first pass.
            // The loop retries only if the reference changed between the read and the swap.
            synchronized(this) {
                if (!PatchProxy.applyVoidTwoRefs(k, v, this, SwitchConcurrentHashMap.class, "2")) {
                    kotlinx.atomicfu.AtomicRef<HashMap<K, V>> ref = this.map;

                    Object expected;
                    HashMap updated;
                    do {
                        expected = ref.getValue();
                        // Copying before the put leaves maps already handed out by getMap
                        // unchanged. For example, a reader holding {a=1} still sees {a=1} after
                        // put(b, 2) publishes {a=1, b=2}.
                        updated = new HashMap((HashMap)expected);
                        updated.put(k, v);
                    } while(!((kotlinx.atomicfu.AtomicRef)ref).compareAndSet(expected, updated));
                }
            }

        }
    }

    @kotlin.jvm.JvmOverloads
    public SwitchConcurrentHashMap() {
        // Passes null, so the map starts empty.
        this((Map)null, 1, (DefaultConstructorMarker)null);
    }
}
