/*
 * Holds an action-button dialog's texts, image urls and link targets as public fields with no
 * logic; each field stays null until something assigns it.
 */
package sharedialog;

/**
 * Share dialog with an action button (show type 100).
 */
public class ActionButtonDialogModel extends ShareDialogModel {
    public String mBackgroundUrl;
    public String mSubTitle;
    public String mFooterText;
    public String mActionButtonTargetUrl;
    public String mFooterTargetUrl;
    public String mIconUrl;
    public String mIconTargetUrl;
    public String mTitle;
    public String mActionButtonText;
}
