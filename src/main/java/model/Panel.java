package model;

import com.google.gson.annotations.SerializedName;

/**
 * A share panel as the server describes it.
 */
public class Panel {

    /**
     * One channel or action of a share panel: its id, names, icon and the action URL its click
     * opens.
     */
    public static class OperationInfo {
        @SerializedName("id")
        public String mId;

        @SerializedName("height")
        public int mHeight;

        @SerializedName("width")
        public int mWidth;

        @SerializedName("bgColor")
        public String mBgColor;

        @SerializedName("camelName")
        public String mCamelName;

        @SerializedName("displayName")
        public String mDisplayName;

        @SerializedName("iconUrl")
        public String mIconUrl;

        public int mIconResId;

        @SerializedName("actionUrl")
        public String mActionUrl;

        @SerializedName("extraInfo")
        public String mExtraInfo;

        @SerializedName("autoHidePanelWhenClicked")
        public boolean mAutoHidePanelWhenClicked;

        public int mDisplayNameResId;

        @SerializedName("autoAdjustFontSize")
        public boolean mAutoAdjustFontSize;

        @SerializedName("elementType")
        public String mElementType;

        // The prime button of a prime section: its text, size (dp), colours and icon.
        @SerializedName("primeText")
        public String mPrimeText;

        @SerializedName("primeFontSize")
        public int mPrimeFontSize;

        @SerializedName("primeFontColor")
        public String mPrimeFontColor;

        @SerializedName("primeBgColor")
        public String mPrimeBgColor;

        @SerializedName("primeIconUrl")
        public String mPrimeIconUrl;
    }

    /**
     * Text style of the operations in a section: colour, size in sp and the least size that
     * autosizing may shrink to.
     */
    public static class ElementStyle {
        @SerializedName("fontColour")
        public String mFontColour;

        @SerializedName("fontSize")
        public Integer mFontSize;

        @SerializedName("minFontSize")
        public Integer mMinFontSize;
    }

    /**
     * Text style of a section's title.
     */
    public static class BundleStyle {
        @SerializedName("fontColour")
        public String mFontColour;

        @SerializedName("fontSize")
        public Integer mFontSize;
    }

    /**
     * Styles of a whole panel: section titles (area) and operations (element).
     */
    public static class Theme {
        @SerializedName("area")
        public BundleStyle mArea;

        @SerializedName("element")
        public ElementStyle mElement;
    }

    @SerializedName("sharePanel")
    public SharePanel mSharePanel;

    /** The panel's rows (bundles). */
    public static class SharePanel {
        @SerializedName("bundle")
        public java.util.List<BundlePanel> mBundle;
    }

    /** One row of the panel: its entries. */
    public static class BundlePanel {
        @SerializedName("area")
        public java.util.List<OperationInfo> mArea;
    }
}
