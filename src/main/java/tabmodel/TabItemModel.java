package tabmodel;

import java.io.Serializable;

/**
 * One tab of the home tab bar: its tag, the kind of page it shows ("krn", "yoda" or a plain
 * page), the page's URL and what the tab shows.
 */
public class TabItemModel implements Serializable {
    public String mTag;
    public String mType;
    public String mUrl;
    public TabContent mContent;

    /** What a tab shows: icons (selected, unselected, Lottie animation) and title with colours. */
    public static class TabContent implements Serializable {
        public String mIcon;
        public String mUnselectedIcon;
        public String mLottieUrl;
        public String mTitle;
        public String mTitleSelectedColor;
        public String mTitleUnSelectedColor;
    }
}
