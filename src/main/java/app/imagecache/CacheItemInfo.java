/*
 * Mutable holder for an item's priority, with accessors, and a raw timestamp field.
 */
package app.imagecache;

public class CacheItemInfo {
    public int priority;
    public long timestamp;

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
