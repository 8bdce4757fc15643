/*
 * Serializes a long as its decimal string and reads it back with Long.parseLong. The descriptor
 * declares a STRING primitive kind, so formats treat the value as text, and a single shared
 * INSTANCE is exposed. The typed serialize does the encoding, and the Object overload required by
 * KSerializer forwards to it.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LongAsStringSerializer implements KSerializer {
    @NotNull
    public static final LongAsStringSerializer INSTANCE = new LongAsStringSerializer();

    @NotNull
    public static final SerialDescriptor descriptor;

    static {
        // The descriptor name and STRING kind make encoders write a quoted string rather than a
        // bare number.
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(
                "kotlinx.serialization.LongAsStringSerializer",
                PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(@NotNull kotlinx.serialization.encoding.Encoder encoder, long value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // String.valueOf gives plain decimal text, so -42 becomes "-42" and Long.MIN_VALUE becomes
        // "-9223372036854775808".
        encoder.encodeString(String.valueOf(value));
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        // The Object overload casts to Number and takes longValue, so an Integer 7 is written as
        // "7", while a value that is not a Number throws ClassCastException.
        serialize(encoder, ((Number) value).longValue());
    }

    @Override
    @NotNull
    public Long deserialize(@NotNull kotlinx.serialization.encoding.Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Long.parseLong throws NumberFormatException for text that is not a plain decimal long,
        // such as "1.5" or "9223372036854775808", which exceeds Long.MAX_VALUE.
        return Long.parseLong(decoder.decodeString());
    }
}
