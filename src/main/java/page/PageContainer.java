package page;

/**
 * A native page hosted in a JS-driven view tree.
 */
public class PageContainer {
    /**
     * How a page view is created.
     */
    public static class Config {
    }
}
