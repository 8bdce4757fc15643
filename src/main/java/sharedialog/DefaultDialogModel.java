package sharedialog;

/**
 * The default share dialog (show type 104 and any unknown type).
 */
public class DefaultDialogModel extends ShareDialogModel {
    public String mBackgroundUrl;
    public String mFooterText;
    public String mDialogKwaiUrl;
    public String mFooterTargetUrl;
    public String mBigPicUrl;
    public String mTitle;
}
