package albumtab;

/** The album's tab sets. */
public final class AlbumTabs {
    /** Photos and videos. */
    public static final int DEFAULT = 0;
    public static final int DEFAULT_TABS = DEFAULT;

    private AlbumTabs() {
    }
}
