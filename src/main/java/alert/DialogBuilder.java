package alert;

import android.app.Activity;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.widget.popup.KwaiDialogOption;

import dialog.PopupDialog;

/**
 * The app's alert-dialog builder: a PopupDialog builder that also takes the title and message as
 * string resources, with the input options and the factory its layout is inflated through.
 */
public class DialogBuilder extends PopupDialog.DialogBuilder {
    public boolean inputEnabled;
    public TextWatcher inputListener;
    public InputFilter inputValidator;
    public LayoutInflater.Factory2 viewFactory;
    /** The kind of dialog the caller names by number (a web page's confirm dialog is 104). */
    public int popupTypeId;

    public DialogBuilder(@NonNull Activity activity) {
        super(activity);
    }

    public <T extends PopupDialog.DialogBuilder> T setPopupType(int type) {
        popupTypeId = type;
        return (T) this;
    }

    public <T extends PopupDialog.DialogBuilder> T setTitleRes(int titleRes) {
        return setTitleText(activity.getText(titleRes));
    }

    public <T extends PopupDialog.DialogBuilder> T setMessageRes(int messageRes) {
        return setContentText(activity.getText(messageRes));
    }

    /** How the dialog takes touches outside it. */
    public <T extends PopupDialog.DialogBuilder> T setDialogOption(@NonNull KwaiDialogOption option) {
        touchPassThrough = option.touchPassThrough;
        canceledOnTouchOutside = option.canceledOnTouchOutside;
        return (T) this;
    }

    public <T extends PopupDialog.DialogBuilder> T setViewFactory(LayoutInflater.Factory2 factory) {
        viewFactory = factory;
        return (T) this;
    }
}
