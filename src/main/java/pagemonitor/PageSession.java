package pagemonitor;

/** The page monitor's record of the page now shown. */
public class PageSession {
    public final String pageKey;
    /** Extra parameters reported with the page. */
    public String pageParams;

    public PageSession(String pageKey) {
        this.pageKey = pageKey;
    }
}
