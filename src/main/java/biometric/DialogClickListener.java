package biometric;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import dialog.ButtonClickListener;
import dialog.PopupDialog;

/** No biometrics are enrolled: the positive button opens the system security settings. */
public class DialogClickListener implements ButtonClickListener {
    public final Activity activity;

    public DialogClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(PopupDialog dialog, View view) {
        activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
    }
}
