package bridgebeans;

/**
 * Params of ui.showBottomAlert: title, content and the positive button's text.
 */
public class SimpleDialogParams {
    public String mTitleText;
    public String mContentText;
    public String mPositiveText;
    public boolean mIsAddToWindow;
}
