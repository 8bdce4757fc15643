/*
 * Holds one shared instance and a lookup table from six integer keys to small integer values,
 * built once when the class loads.
 */
package online;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.MapsKt;

/* compiled from: OnlineDotUtil.kt */
@SourceDebugExtension("SMAP\nOnlineDotUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OnlineDotUtil.kt\ncom/velbeno/gifshow/widget/online/OnlineDotUtil\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,135:1\n1#2:136\n*E\n")
public final class OnlineDotUtil {
    @NotNull
    public static final OnlineDotUtil INSTANCE = new OnlineDotUtil();
    @NotNull
    public static final Map<Integer, Integer> DOT_MAP;

    static {
        Pair[] pairs = new Pair[6];
        pairs[0] = TuplesKt.to(14, 2);
        pairs[1] = TuplesKt.to(16, 2);
        pairs[2] = TuplesKt.to(18, 2);
        pairs[3] = TuplesKt.to(28, 3);
        pairs[4] = TuplesKt.to(32, 3);
        pairs[5] = TuplesKt.to(40, 4);
        // mapOf keeps the pairs' order; for example, key 28 gives 3, key 40 gives 4, and a key not
        // listed, such as 20, gives null from get.
        DOT_MAP = MapsKt.mapOf(pairs);
    }
}
