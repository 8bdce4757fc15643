// Stands in for kotlinx.atomicfu's AtomicFU (atomic(initial)) under its obfuscated name np3.d_2.
package np3;

public final class d_2 {
    private d_2() {}

    public static <T> j_2<T> g(T initial) { return new j_2<>(initial); }
}
