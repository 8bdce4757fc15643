/*
 * Runnable that shows a two-button dialog on the given activity, using the stored title and
 * message and the confirm and cancel labels from the web dialog string resources. All inputs are
 * fixed at construction, so the dialog shows exactly what was passed in whenever run is finally
 * called.
 */
package app.webview3;

import dialog.ButtonClickListener;
import dialog.CenterPopupStyle;

import android.app.Activity;

import com.kwai.library.widget.popup.common.PopupInterface;

import alert.DialogBuilder;
import com.kuaishou.llmerchant.R;

public final class ShowDialogTask implements Runnable {
    public final Activity activity;
    public final String title;
    public final String message;
    public final ButtonClickListener positiveListener;
    public final ButtonClickListener negativeListener;

    public ShowDialogTask(Activity paramActivity, String paramString1, String paramString2, ButtonClickListener paramButtonClickListener1, ButtonClickListener paramButtonClickListener2) {
        this.activity = paramActivity;
        this.title = paramString1;
        this.message = paramString2;
        this.positiveListener = paramButtonClickListener1;
        this.negativeListener = paramButtonClickListener2;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        String title = this.title;
        String message = this.message;
        ButtonClickListener positiveListener = this.positiveListener;
        ButtonClickListener negativeListener = this.negativeListener;
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setPopupType(104);
        builder.setTitleText(title);
        builder.setContentText(message);
        builder.setContentGravity(1);
        builder.setPositiveTextRes(R.string.web_dialog_confirm);
        builder.setNegativeTextRes(R.string.web_dialog_cancel);
        builder.setPositiveListener(positiveListener);
        builder.setNegativeListener(negativeListener);
        // With cancelable off, back presses and outside taps do not close the dialog, so the user
        // has to choose one of the two buttons.
        builder.setCancelable(false);
        // The center popup style is applied to the builder just before show, with PopupInterface's
        // default listener for popup events.
        CenterPopupStyle.applyCenterStyle(builder).show(PopupInterface.DEFAULT_LISTENER);
    }
}
