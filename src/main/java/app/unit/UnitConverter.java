/*
 * Converts sizes between bytes, kilobytes and megabytes with a factor of 1024, returning float.
 * Each nested singleton takes its input in its own unit, so the caller picks the source unit by
 * choosing an INSTANCE and the target unit by choosing a method. The int and long overloads give
 * the same results.
 */
package app.unit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UnitConverter {

    public UnitConverter() {}

    // Used by the nested singletons; the marker argument is always null.
    public UnitConverter(DefaultConstructorMarker marker) {}

    /**
     * Input is in bytes: ByteUnit.INSTANCE.toKiloBytes(2048) gives 2.0 and toMegaBytes(1572864)
     * gives 1.5.
     */
    public static final class ByteUnit extends UnitConverter {
        @NotNull
        public static final UnitConverter.ByteUnit INSTANCE = new UnitConverter.ByteUnit();

        public ByteUnit() {
            super(null);
        }

        @Override
        public float toBytes(int size) {
            return size;
        }

        @Override
        public float toBytes(long size) {
            // The long is widened to float, which holds integers exactly only up to 2^24, so for
            // example 16777217 comes back as 16777216.0.
            return size;
        }

        @Override
        public float toKiloBytes(int size) {
            return size / 1024.0f;
        }

        @Override
        public float toKiloBytes(long size) {
            return size / 1024.0f;
        }

        @Override
        public float toMegaBytes(int size) {
            return (size / 1024.0f) / 1024.0f;
        }

        @Override
        public float toMegaBytes(long size) {
            return (size / 1024.0f) / 1024.0f;
        }
    }

    public static final class KiloByteUnit extends UnitConverter {
        @NotNull
        public static final UnitConverter.KiloByteUnit INSTANCE = new UnitConverter.KiloByteUnit();

        public KiloByteUnit() {
            super(null);
        }

        /**
         * The multiplication by 1024.0f happens in float, so large ints do not wrap:
         * Integer.MAX_VALUE kilobytes gives about 2.2e12 bytes.
         */
        @Override
        public float toBytes(int size) {
            return size * 1024.0f;
        }

        @Override
        public float toBytes(long size) {
            return size * 1024.0f;
        }

        @Override
        public float toKiloBytes(int size) {
            return size;
        }

        @Override
        public float toKiloBytes(long size) {
            return size;
        }

        @Override
        public float toMegaBytes(int size) {
            return size / 1024.0f;
        }

        @Override
        public float toMegaBytes(long size) {
            return size / 1024.0f;
        }
    }

    public static final class MegaByteUnit extends UnitConverter {
        @NotNull
        public static final UnitConverter.MegaByteUnit INSTANCE = new UnitConverter.MegaByteUnit();

        public MegaByteUnit() {
            super(null);
        }

        @Override
        public float toBytes(int size) {
            // Two steps of 1024: 3 megabytes gives 3145728.0 bytes.
            return (size * 1024.0f) * 1024.0f;
        }

        @Override
        public float toBytes(long size) {
            return (size * 1024.0f) * 1024.0f;
        }

        @Override
        public float toKiloBytes(int size) {
            return size * 1024.0f;
        }

        @Override
        public float toKiloBytes(long size) {
            return size * 1024.0f;
        }

        @Override
        public float toMegaBytes(int size) {
            return size;
        }

        @Override
        public float toMegaBytes(long size) {
            return size;
        }
    }

    /**
     * Each subclass implements all six methods, and the int and long overloads of a method compute
     * the same value for the same number.
     */
    public abstract float toBytes(int size);

    public abstract float toBytes(long size);

    public abstract float toKiloBytes(int size);

    public abstract float toKiloBytes(long size);

    public abstract float toMegaBytes(int size);

    public abstract float toMegaBytes(long size);
}
