package model;

/** One trip the user made on a screen (its type) and when (elapsedRealtime). */
public class UserInteraction {
    public int type;
    public long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
