package sharedialog;

/**
 * Share dialog with a big picture (show type 106).
 */
public class KrnHub extends ShareDialogModel {
    public String mBackgroundUrl;
    public String mBigPicUrl;
    public String mBigPicTargetUrl;
}
