package creation;

import java.io.Serializable;
import java.util.List;

/** The camera's settings from the post plugin: per platform, how long a load may take. */
public class CameraConfig implements Serializable {
    public List<TimeoutEntry> entries;

    /** The timeout in ms of one platform (type). */
    public static class TimeoutEntry implements Serializable {
        public int type;
        public int timeout;
    }
}
