// Stands in for kotlinx.serialization.descriptors.SerialDescriptorsKt (obfuscated as qq3.i_2).
package qq3;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class i_2 {
    private i_2() {}

    public static SerialDescriptor a(String serialName, PrimitiveKind kind) { return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind); }
}
