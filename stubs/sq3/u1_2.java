// Stands in for kotlinx.serialization.internal.PluginExceptionsKt (obfuscated as sq3.u1_2).
package sq3;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class u1_2 {
    private u1_2() {}

    public static void b(int seen, int goldenMask, SerialDescriptor descriptor) { PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor); }
}
