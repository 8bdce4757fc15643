package searchentrance;

/** What an entrance is made for: its tag, whether it is supported, and the page it belongs to. */
public interface SearchEntranceConfig {
    String getEntranceTag();

    boolean isSupported();

    String getPageName();
}
