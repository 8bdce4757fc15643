package cache;

/**
 * One element of a prioritised cache queue (queue.PriorityComparator orders them): its info
 * carries a priority type, higher first, and the creation time, older first.
 */
public class CacheStats {
    /** The folder that share pictures are written to when no other is given: the app cache's "share". */
    public static java.io.File getDefaultDir() {
        java.io.File dir = new java.io.File(env.AppEnvironment.appContext.getCacheDir(), "share");
        dir.mkdirs();
        return dir;
    }

    private final Info info;

    public CacheStats(Info info) {
        this.info = info;
    }

    public Info getInfo() {
        return info;
    }

    public static class Info {
        private final PriorityType priorityType;
        private final long createTime;

        public Info(PriorityType priorityType, long createTime) {
            this.priorityType = priorityType;
            this.createTime = createTime;
        }

        public PriorityType getPriorityType() {
            return priorityType;
        }

        public long getCreateTime() {
            return createTime;
        }
    }

    /** A priority level; a larger mValue comes first. */
    public static class PriorityType {
        public final int mValue;

        public PriorityType(int value) {
            mValue = value;
        }
    }
}
