package app.unit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Converts counts from the unit of each nested singleton to bytes, kilobytes or megabytes, using
 * 1024 per step. Results are float, so longs above 2^24 lose exact precision.
 */
public abstract class UnitConverter {

    public UnitConverter() {}

    // Used by the nested singletons; the marker argument is always null.
    public UnitConverter(DefaultConstructorMarker marker) {}

    public static final class ByteUnit extends UnitConverter {
        @NotNull
        public static final UnitConverter.ByteUnit INSTANCE = new UnitConverter.ByteUnit();

        public ByteUnit() {
            super(null);
        }

        @Override
        public float toBytes(int i) {
            return i;
        }

        @Override
        public float toBytes(long j) {
            return j;
        }

        @Override
        public float toKiloBytes(int i) {
            // 2048 bytes gives 2.0 kilobytes; 512 gives 0.5.
            return i / 1024.0f;
        }

        @Override
        public float toKiloBytes(long j) {
            return j / 1024.0f;
        }

        @Override
        public float toMegaBytes(int i) {
            // Divides twice by 1024: 3145728 bytes gives 3.0 megabytes.
            return (i / 1024.0f) / 1024.0f;
        }

        @Override
        public float toMegaBytes(long j) {
            return (j / 1024.0f) / 1024.0f;
        }
    }

    public static final class KiloByteUnit extends UnitConverter {
        @NotNull
        public static final UnitConverter.KiloByteUnit INSTANCE = new UnitConverter.KiloByteUnit();

        public KiloByteUnit() {
            super(null);
        }

        @Override
        public float toBytes(int i) {
            return i * 1024.0f;
        }

        @Override
        public float toBytes(long j) {
            return j * 1024.0f;
        }

        @Override
        public float toKiloBytes(int i) {
            return i;
        }

        @Override
        public float toKiloBytes(long j) {
            return j;
        }

        @Override
        public float toMegaBytes(int i) {
            return i / 1024.0f;
        }

        @Override
        public float toMegaBytes(long j) {
            return j / 1024.0f;
        }
    }

    public static final class MegaByteUnit extends UnitConverter {
        @NotNull
        public static final UnitConverter.MegaByteUnit INSTANCE = new UnitConverter.MegaByteUnit();

        public MegaByteUnit() {
            super(null);
        }

        @Override
        public float toBytes(int i) {
            // Multiplication happens in float, so large ints don't overflow: 5 megabytes gives
            // 5242880.0 bytes.
            return (i * 1024.0f) * 1024.0f;
        }

        @Override
        public float toBytes(long j) {
            return (j * 1024.0f) * 1024.0f;
        }

        @Override
        public float toKiloBytes(int i) {
            return i * 1024.0f;
        }

        @Override
        public float toKiloBytes(long j) {
            return j * 1024.0f;
        }

        @Override
        public float toMegaBytes(int i) {
            return i;
        }

        @Override
        public float toMegaBytes(long j) {
            return j;
        }
    }

    public abstract float toBytes(int i);

    public abstract float toBytes(long j);

    public abstract float toKiloBytes(int i);

    public abstract float toKiloBytes(long j);

    public abstract float toMegaBytes(int i);

    public abstract float toMegaBytes(long j);
}
