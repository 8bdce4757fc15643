package bridgebeans;

/**
 * Params of ui.showDialog: title, content and up to three buttons.
 */
public class ConfirmDialogParams {
    public String mTitle;
    public String mContent;
    public boolean isAddToWindow;
    public ButtonParams mPositiveButton;
    public ButtonParams mNeutralButton;
    public ButtonParams mNegativeButton;

    /** One button: its text. */
    public static class ButtonParams {
        public String mText;
    }
}
