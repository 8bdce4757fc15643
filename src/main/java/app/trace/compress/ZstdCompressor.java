package app.trace.compress;

/** The compressor a trace needs before it starts; load brings in its native library. */
public interface ZstdCompressor {
    boolean load();

    /** True once the compressor is ready; a library that can't be loaded gives false. */
    default boolean prepare() {
        try {
            return load();
        } catch (Throwable e) {
            return false;
        }
    }
}
