package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Params of ui.showDialog: title, content and up to three buttons.
 */
public class ConfirmDialogParams {
    @SerializedName("title")
    public String mTitle;
    @SerializedName("content")
    public String mContent;
    public boolean isAddToWindow;
    @SerializedName("positiveButton")
    public ButtonParams mPositiveButton;
    @SerializedName("neutralButton")
    public ButtonParams mNeutralButton;
    @SerializedName("negativeButton")
    public ButtonParams mNegativeButton;

    /** One button: its text. */
    public static class ButtonParams {
        @SerializedName("text")
        public String mText;
    }
}
