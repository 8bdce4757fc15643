package qa;

/**
 * Stand-in for the image library fork's prefetch bitmap container (not served): the caller context
 * that a decoded bitmap is requested with, whether a prefetch produced it, and the name of the
 * memory cache it was put in. Members are those that app/imagecache/PrefetchAwareEntry calls.
 */
public class PrefetchBitmapContainer {
    private final Object callerContext;
    private final boolean prefetch;
    private final CacheTarget target;

    public PrefetchBitmapContainer(Object callerContext, boolean prefetch, String memoryCacheChoice) {
        this.callerContext = callerContext;
        this.prefetch = prefetch;
        this.target = new CacheTarget(memoryCacheChoice);
    }

    /** Where the bitmap is cached. */
    public CacheTarget getMemoryCacheChoice() {
        return target;
    }

    /** The caller context that the container wraps. */
    public Object getCallerContext() {
        return callerContext;
    }

    /** True when a prefetch produced the bitmap. */
    public boolean isPrefetch() {
        return prefetch;
    }

    public static final class CacheTarget {
        private final String memoryCacheChoice;

        CacheTarget(String memoryCacheChoice) {
            this.memoryCacheChoice = memoryCacheChoice;
        }

        /** The memory cache choice's name. */
        public String getName() {
            return memoryCacheChoice;
        }
    }
}
