package searchpage;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/** Turns a log page into the page2 name that search traces carry. */
public final class PageConverter {

    private PageConverter() {
    }

    /** The page's page2 name, or "" for no page. */
    public static String toPage2(ClientEvent.UrlPackage page) {
        return page == null || page.page2 == null ? "" : page.page2;
    }
}
