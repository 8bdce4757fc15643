package qa;

/**
 * Stand-in for the image library fork's prefetch bitmap container (not served): the caller context
 * that a decoded bitmap is requested with, whether a prefetch produced it, and the name of the
 * memory cache it was put in. Members are those that app/imagecache/PrefetchAwareEntry calls.
 */
public class o0_2 {
    private final Object callerContext;
    private final boolean prefetch;
    private final CacheTarget target;

    public o0_2(Object callerContext, boolean prefetch, String memoryCacheChoice) {
        this.callerContext = callerContext;
        this.prefetch = prefetch;
        this.target = new CacheTarget(memoryCacheChoice);
    }

    /** Where the bitmap is cached. */
    public CacheTarget a() {
        return target;
    }

    /** The caller context that the container wraps. */
    public Object b() {
        return callerContext;
    }

    /** True when a prefetch produced the bitmap. */
    public boolean o() {
        return prefetch;
    }

    public static final class CacheTarget {
        private final String memoryCacheChoice;

        CacheTarget(String memoryCacheChoice) {
            this.memoryCacheChoice = memoryCacheChoice;
        }

        /** The memory cache choice's name. */
        public String e() {
            return memoryCacheChoice;
        }
    }
}
