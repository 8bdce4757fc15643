/*
 * Holds up to three soft references. clearAll clears each one that is set and nulls its field,
 * which leaves all three slots empty for reuse.
 */
package softcache;

import java.lang.ref.SoftReference;

public class SoftRefHolder<T> {

    public SoftReference<T> firstRef = null;
    public SoftReference<T> secondRef = null;
    public SoftReference<T> thirdRef = null;

    /**
     * 清除所有的引用
     */
    public void clearAll() {
        if (this.firstRef != null) {
            this.firstRef.clear();
            this.firstRef = null;
        }

        if (this.secondRef != null) {
            this.secondRef.clear();
            this.secondRef = null;
        }

        if (this.thirdRef != null) {
            this.thirdRef.clear();
            this.thirdRef = null;
        }
    }
}
