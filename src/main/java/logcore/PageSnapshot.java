package logcore;

/**
 * A page as the log saw it: its name, the session it was shown in, its parameters and when it was
 * created.
 */
public class PageSnapshot {

    public final String pageName;

    public final String sessionId;

    public final String pageParams;

    public final long createTime;

    public PageSnapshot(String pageName, String sessionId, String pageParams, long createTime) {
        this.pageName = pageName;
        this.sessionId = sessionId;
        this.pageParams = pageParams;
        this.createTime = createTime;
    }
}
