package app.photo2;

import org.jetbrains.annotations.NotNull;

/** Singleton whose class keys the patch hooks used while collecting the current photo's tags. */
public final class PhotoTagHolder {
    /**
     * Created once in the static initializer and shared by every use.
     */
    @NotNull
    public static final PhotoTagHolder INSTANCE;

    static {
        PhotoTagHolder instance = new PhotoTagHolder();
        INSTANCE = instance;
    }
}
