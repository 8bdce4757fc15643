// Stands in for kotlinx.coroutines.ExecutorsKt (obfuscated as pp3.w1_2); only the members called.
package pp3;

import java.util.concurrent.ExecutorService;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class w1_2 {
    private w1_2() {}

    public static ExecutorCoroutineDispatcher d(ExecutorService executor) { return ExecutorsKt.from(executor); }
}
