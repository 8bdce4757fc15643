/*
 * Holds seven cache limit values, each set once by the constructor and never changed. capacity,
 * minSize and expireTime have getters, and the other four are read as public fields.
 */
package app.lrucache;

public final class CacheLimits {
    public final int capacity;
    public final long expireTime;
    public final int maxSize;
    public final int minSize;
    public final long timeout;
    public final int threshold;
    public final int version;

    public final int getCapacity() {
        return this.capacity;
    }

    public final int getMinSize() {
        return this.minSize;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    /**
     * The argument order differs from the field order: minSize comes first and version last, so
     * positional calls must follow this signature.
     */
    public CacheLimits(int minSize, int maxSize, int capacity, int threshold, long timeout, long expireTime, int version) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.capacity = capacity;
        this.threshold = threshold;
        this.timeout = timeout;
        this.expireTime = expireTime;
        this.version = version;
    }
}
