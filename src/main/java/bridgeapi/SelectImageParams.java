/*
 * Holds the image picker's options as sent by the page: sources, title, count, theme, the paths
 * already picked, size limits with their alert texts, a callback name and a business type.
 */
package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Params of one post bridge call, read from the page's JSON. */
public class SelectImageParams implements Serializable {
    /**
     * Gson binds each field from the JSON key named in its annotation, so renaming a Java field is
     * harmless but changing a key breaks pages.
     */
    @SerializedName("sourceTypes")
    public List<String> mSourceTypes;
    @SerializedName("title")
    public String mTitle;
    /**
     * Stays 0 when the page omits count.
     */
    @SerializedName("count")
    public int mCount;
    @SerializedName("colorTheme")
    public String mColorTheme;
    /** The paths already picked; none when the page gives none. */
    @SerializedName("seletedList")
    public List<String> mSeletedList = new ArrayList<>();
    @SerializedName("rightButton")
    public String mRightButton;
    /**
     * minWidth, minHeight and minFileSize all stay 0 when the page omits them.
     */
    @SerializedName("minWidth")
    public int mMinWidth;
    @SerializedName("minHeight")
    public int mMinHeight;
    /**
     * A long, so file sizes beyond the int range still fit.
     */
    @SerializedName("minFileSize")
    public long mMinFileSize;
    @SerializedName("minSizeAlert")
    public String mMinSizeAlert;
    @SerializedName("minHeightWidthAlert")
    public String mMinHeightWidthAlert;
    @SerializedName("callback")
    public String mCallback;
    @SerializedName("businessType")
    public String businessType;

    @Override
    public String toString() {
        // Prints every field, for logs.
        return "SelectImageParams{mSourceTypes=" + mSourceTypes + ", mTitle=" + mTitle + ", mCount=" + mCount + ", mColorTheme=" + mColorTheme + ", mSeletedList=" + mSeletedList + ", mRightButton=" + mRightButton + ", mMinWidth=" + mMinWidth + ", mMinHeight=" + mMinHeight + ", mMinFileSize=" + mMinFileSize + ", mMinSizeAlert=" + mMinSizeAlert + ", mMinHeightWidthAlert=" + mMinHeightWidthAlert + ", mCallback=" + mCallback + ", businessType=" + businessType + "}";
    }
}
