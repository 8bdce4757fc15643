package logevent;

/** One offline-package log event: its key, dimensions, values and client time. */
public class LogEvent {
    public String key;
    public Object dimension;
    public Object value;
    public long eventClientTimeStamp;

    public void setKey(String key) {
        this.key = key;
    }

    public void setDimension(Object dimension) {
        this.dimension = dimension;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setEventClientTimeStamp(long time) {
        this.eventClientTimeStamp = time;
    }
}
