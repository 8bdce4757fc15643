package facewish;

/**
 * Stand-in for the vendor face SDK: a wish that reports its end to the capture activity.
 */
public interface ToygerWishCallback {
    /** How a wish closes its capture page. */
    interface ActivityCallback {
        void close(String errCode, String errMsg);
    }

    void setCallback(ActivityCallback callback);
}
