package pagestage;

/** Names the page that a page config stands for in reports. */
public final class AnalyticsHub {
    private AnalyticsHub() {
    }

    public static String AnalyticsDispatcher(PageConfig config) {
        return config.getPageName();
    }
}
