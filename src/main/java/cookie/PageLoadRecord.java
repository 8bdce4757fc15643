package cookie;

import java.util.ArrayList;
import java.util.List;

/**
 * The web domains that the app trusts: its own list and the extra ones added at run time.
 */
public class PageLoadRecord {

    public static final PageLoadRecord instance = new PageLoadRecord();

    private final List<String> domainList = new ArrayList<>();

    private final List<String> extraDomainList = new ArrayList<>();

    public List<String> getDomainList() {
        return domainList;
    }

    public List<String> getExtraDomainList() {
        return extraDomainList;
    }
}
