// Stands in for kotlinx.coroutines.Dispatchers (obfuscated as pp3.h1_2); only the members called.
package pp3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class h1_2 {
    private h1_2() {}

    public static CoroutineDispatcher a() { return Dispatchers.getDefault(); }
}
