package krntiming;

/** A page's load timing: its page id and the start and end times of the load. */
public class TimingInfo {
    public final String pageId;
    public final long startTime;
    public final long endTime;

    public TimingInfo(String pageId, long startTime, long endTime) {
        this.pageId = pageId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
