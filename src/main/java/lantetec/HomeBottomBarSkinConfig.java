package lantetec;

import java.io.Serializable;
import java.util.List;

import gi.c_2;

/**
 * The fixed serialVersionUID keeps earlier serialized instances readable; changing it makes them
 * fail to deserialize.
 */
public class HomeBottomBarSkinConfig implements Serializable {
    public static final long serialVersionUID = 5049142135026016331L;

    @c_2("cameraIconUrl")
    public String mCameraIconUrl;

    @c_2("darkBottomBarBgUrl")
    public String mDarkBottomBarBgUrl;

    @c_2("defaultTitleColor")
    public String mDefaultTitleColor;

    @c_2("redDotColor")
    public String mRedDotColor;

    @c_2("selectedTitleColor")
    public String mSelectedTitleColor;

    @c_2("iconUrls")
    public List<String> mIconUrls;

    /**
     * Light and dark bar backgrounds are separate URLs, so the caller chooses one by mode.
     */
    @c_2("lightBottomBarBgUrl")
    public String mLightBottomBarBgUrl;

    @c_2("versionCode")
    public int mVersionCode;
}
