package tabmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One tab of the home tab bar: its tag, the kind of page it shows ("krn", "yoda" or a plain
 * page), the page's URL and what the tab shows.
 */
public class TabItemModel implements Serializable {
    @SerializedName("tag")
    public String mTag;
    @SerializedName("type")
    public String mType;
    @SerializedName("url")
    public String mUrl;
    @SerializedName("content")
    public TabContent mContent;

    /** What a tab shows: icons (selected, unselected, Lottie animation) and title with colours. */
    public static class TabContent implements Serializable {
        @SerializedName("icon")
        public String mIcon;
        @SerializedName("unselectedIcon")
        public String mUnselectedIcon;
        @SerializedName("lottieUrl")
        public String mLottieUrl;
        @SerializedName("title")
        public String mTitle;
        @SerializedName("titleSelectedColor")
        public String mTitleSelectedColor;
        @SerializedName("titleUnSelectedColor")
        public String mTitleUnSelectedColor;
    }
}
