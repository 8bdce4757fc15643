package albumkit;

/** The album page's type (0: the plain picker). */
public class PageStyle {
    public int pageType;

    public static class Builder {
        public int pageType;

        public PageStyle build() {
            PageStyle style = new PageStyle();
            style.pageType = pageType;
            return style;
        }
    }
}
