package cookie;

import java.util.ArrayList;
import java.util.List;

/**
 * The web domains that the app trusts: its own list and the extra ones added at run time; and the
 * web cookie store.
 */
public class PageLoadRecord {

    public static final PageLoadRecord instance = new PageLoadRecord();

    private final List<String> domainList = new ArrayList<>();

    private final List<String> extraDomainList = new ArrayList<>();

    private final WebCookieStore cookieStore = new WebCookieStore();

    public List<String> getDomainList() {
        return domainList;
    }

    public List<String> getExtraDomainList() {
        return extraDomainList;
    }

    public WebCookieStore getCookieStore() {
        return cookieStore;
    }
}
