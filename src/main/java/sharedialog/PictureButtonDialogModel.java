/*
 * A picture-button dialog's texts, image urls and link targets as public fields, without logic;
 * the string fields stay null until assigned.
 */
package sharedialog;

/**
 * Share dialog with a picture button (show type 101).
 */
public class PictureButtonDialogModel extends ShareDialogModel {
    public String mBackgroundUrl;
    public String mFooterText;
    public String mActionButtonPicUrl;
    public String mFooterTargetUrl;
    public String mTitle;
    public String mBigPicUrl;
    public String mActionButtonText;
    public String mSubTitle;
    public String mBigPicTargetUrl;
    public String mActionButtonTargetUrl;
    public String mIconUrl;
    public String mIconTargetUrl;
    /**
     * Stays 0 until something assigns it.
     */
    public float mAspectRatio;
}
