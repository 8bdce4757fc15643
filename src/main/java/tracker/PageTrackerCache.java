package tracker;

import com.velbeno.retrofit.model.KwaiException;

/**
 * The record of one IM conversation (target id and type): the highest seq it has received and
 * the seq it is read up to. Also the error code helper of the trackers, and the host code that
 * keys the NSR page caches.
 */
public final class PageTrackerCache {
    private final String target;
    private final int targetType;
    private volatile long maxSeq;
    private volatile long readSeq;

    public PageTrackerCache(String target, int targetType) {
        this.target = target;
        this.targetType = targetType;
    }

    public String getTarget() {
        return target;
    }

    public int getTargetType() {
        return targetType;
    }

    public long getMaxSeq() {
        return maxSeq;
    }

    public void setMaxSeq(long maxSeq) {
        this.maxSeq = maxSeq;
    }

    public long getReadSeq() {
        return readSeq;
    }

    public void setReadSeq(long readSeq) {
        this.readSeq = readSeq;
    }

    /** The app's version code: NSR page caches are keyed by it, so an app update starts them anew. */
    public static int getHostCode() {
        return env.AppEnvironment.VERSION_CODE;
    }

    /** The server code of a KwaiException, else -1. */
    public static int getErrorCode(Throwable throwable) {
        return throwable instanceof KwaiException ? ((KwaiException) throwable).getErrorCode() : -1;
    }
}
