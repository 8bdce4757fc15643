/*
 * Gathers the content fields that the show-type dialog models each hold part of into one plain
 * class. It has no logic, and no defaults beyond Java's null and zero.
 */
package sharedialog;

import java.util.List;

/**
 * The content of a share dialog: texts, pictures and the links behind them.
 */
public class KrnInitCommonParams {
    public String mTitle;
    public String mSubTitle;
    public String mBackgroundUrl;
    public String mFooterText;
    public String mFooterTargetUrl;
    public String mActionButtonText;
    public String mActionButtonTargetUrl;
    public String mActionButtonPicUrl;
    public String mIconUrl;
    public String mIconTargetUrl;
    public String mBigPicUrl;
    public String mBigPicTargetUrl;
    public List<String> mCoverUrls;
    public List<String> mCoverTargetUrls;
    /**
     * Like every float field, it is 0 until set; the picture-button model has a field with the
     * same name.
     */
    public float mAspectRatio;
    public String mKwaiUrl;
    public String mShareId;
    public String mShareObjectId;
    public String mShareResourceType;
    public String mTachTemplateId;
}
