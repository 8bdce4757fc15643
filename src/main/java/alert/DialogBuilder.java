package alert;

import android.app.Activity;

import androidx.annotation.NonNull;

import dialog.PopupDialog;

/**
 * The app's alert-dialog builder: a PopupDialog builder that also takes the title and message as
 * string resources.
 */
public class DialogBuilder extends PopupDialog.DialogBuilder {

    public DialogBuilder(@NonNull Activity activity) {
        super(activity);
    }

    public <T extends PopupDialog.DialogBuilder> T setTitleRes(int titleRes) {
        return setTitleText(activity.getText(titleRes));
    }

    public <T extends PopupDialog.DialogBuilder> T setMessageRes(int messageRes) {
        return setContentText(activity.getText(messageRes));
    }
}
