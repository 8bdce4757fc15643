package pagelog;

/**
 * The page name and parameters that a page's logs are filed under.
 */
public class PageLogInfo {
    public final String page;
    public final String pageParams;

    public PageLogInfo(String page, String pageParams) {
        this.page = page;
        this.pageParams = pageParams;
    }

    public String getPage() {
        return page;
    }

    public String getPageParams() {
        return pageParams;
    }

    public boolean isValid() {
        return page != null && !page.isEmpty();
    }
}
