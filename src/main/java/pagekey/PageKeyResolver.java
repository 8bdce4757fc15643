package pagekey;

/**
 * Names pages for the page monitor: the host key is the page's class name (what page lists and
 * sample rules name), the key tells one page object from another of the same class.
 */
public final class PageKeyResolver {
    private PageKeyResolver() {
    }

    public static String resolveHostKey(Object page) {
        return page == null ? null : page.getClass().getSimpleName();
    }

    public static String resolveKey(Object page) {
        return page == null ? null : resolveHostKey(page) + "@" + Integer.toHexString(System.identityHashCode(page));
    }
}
