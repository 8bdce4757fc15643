package tabbar;

/**
 * A default tab of the home tab bar: tag, kind of page, page URL, title and icon resources.
 */
public abstract class TabSpec {
    public final String tag;
    public final String type;
    public final String url;
    public final int titleRes;
    public final int iconRes;
    public final int unselectedIconRes;

    protected TabSpec(String tag, String type, String url, int titleRes, int iconRes, int unselectedIconRes) {
        this.tag = tag;
        this.type = type;
        this.url = url;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.unselectedIconRes = unselectedIconRes;
    }
}
