package app.picker;

import android.app.Activity;
import android.view.View;

/**
 * Makes the confirm dialogs of a page: title, subtitle, buttons and a cancel listener, then show.
 */
public interface DialogBuilder {
    Dialog create(Activity activity);

    interface Dialog {
        Dialog setCancelListener(View.OnClickListener listener);

        Dialog setNegativeButton(CharSequence text, View.OnClickListener listener);

        Dialog setPositiveButton(CharSequence text, View.OnClickListener listener);

        Dialog setSubtitle(String subtitle);

        Dialog setTitle(String title);

        void show();
    }
}
