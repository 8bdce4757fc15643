package remark;

/** The remarks (aliases) the current user gave other users (IOC id -1878684066). */
public interface PageMetrics {
    /** The remark of a user, or "" when there is none. */
    String getRemark(String userId);

    /** Told when the remark of a user changes. */
    interface RemarkListener {
        void onRemarkChanged(String userId, String alias);
    }
}
