/*
 * Gson-mapped skin settings for the home bottom tab bar: title and red-dot colors as strings,
 * camera and per-tab icon URLs, separate light and dark background image URLs, and a version
 * number. It is Serializable, with a fixed serialVersionUID so serialized forms stay compatible.
 */
package lantetec;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeBottomBarSkinConfig implements Serializable {
    public static final long serialVersionUID = 5049142135026016331L;

    @SerializedName("cameraIconUrl")
    public String mCameraIconUrl;

    @SerializedName("darkBottomBarBgUrl")
    public String mDarkBottomBarBgUrl;

    @SerializedName("defaultTitleColor")
    public String mDefaultTitleColor;

    @SerializedName("redDotColor")
    public String mRedDotColor;

    @SerializedName("selectedTitleColor")
    public String mSelectedTitleColor;

    @SerializedName("iconUrls")
    public List<String> mIconUrls;

    @SerializedName("lightBottomBarBgUrl")
    public String mLightBottomBarBgUrl;

    @SerializedName("versionCode")
    public int mVersionCode;
}
