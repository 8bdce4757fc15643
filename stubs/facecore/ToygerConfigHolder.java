package facecore;

import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.OSSConfig;

/**
 * Stand-in for the vendor face SDK's settings of one verification: which capture screen and which
 * wish (process) to use, orientation and upload settings. Set by whoever starts a verification.
 */
public class ToygerConfigHolder {
    private static final ToygerConfigHolder INSTANCE = new ToygerConfigHolder();

    public Class<?> customFragmentClass;
    public Class<?> wishFragmentClass;
    public Class<?> alternateFragmentClass;
    /** The wish settings, as the verification request gives them; null for the plain process. */
    public Object wishConfig;
    public Class<?> wishClass;
    public String uiStyle = "";
    public boolean alternateFragment;
    public boolean nearFarMode;
    public boolean landscape;
    public OSSConfig ossConfig;
    public IDTUIListener uiCustomListener;

    public static ToygerConfigHolder getInstance() {
        return INSTANCE;
    }

    public Object getWishConfig() {
        return wishConfig;
    }

    public Class<?> getWishClass() {
        return wishClass;
    }

    public String getUiStyle() {
        return uiStyle;
    }

    public boolean useAlternateFragment() {
        return alternateFragment;
    }

    public boolean isNearFarMode() {
        return nearFarMode;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public boolean needUseOss() {
        return ossConfig != null;
    }

    public OSSConfig getOssConfig() {
        return ossConfig;
    }

    public IDTUIListener getUiCustomListener() {
        return uiCustomListener;
    }
}
