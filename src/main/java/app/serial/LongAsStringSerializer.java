package app.serial;

import oq3.h_2;

import org.jetbrains.annotations.NotNull;

import qq3.e_2;
import qq3.f_2;
import qq3.i_2;

import so3.l0_2;

public final class LongAsStringSerializer implements h_2 {
    @NotNull
    public static final LongAsStringSerializer INSTANCE = new LongAsStringSerializer();

    @NotNull
    public static final f_2 descriptor;

    static {
        descriptor = i_2.a(
                "kotlinx.serialization.LongAsStringSerializer",
                e_2.i_2.a);
    }

    @Override
    @NotNull
    public f_2 getDescriptor() {
        return descriptor;
    }

    public void serialize(@NotNull rq3.h_2 encoder, long value) {
        l0_2.p(encoder, "encoder");
        // The value is written as a decimal string, so -42 becomes "-42".
        encoder.D(String.valueOf(value));
    }

    @Override
    public void serialize(rq3.h_2 encoder, Object value) {
        // This is the generic entry point, and a value that is not a Number throws
        // ClassCastException.
        serialize(encoder, ((Number) value).longValue());
    }

    @Override
    @NotNull
    public Long deserialize(@NotNull rq3.f_2 decoder) {
        l0_2.p(decoder, "decoder");
        // Long.parseLong throws NumberFormatException on empty, non-numeric or out-of-range text
        // such as "9223372036854775808".
        return Long.parseLong(decoder.z());
    }
}
