/*
 * Builds a dialog that shows a title and a message from string resources in a vertical layout with
 * 16dp padding. The dialog has no window title and its window is pinned to the top of the screen.
 */
package dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import widget.BaseDialog;

/** Tells the user, at the top of the screen, why a permission that the system is asking for is needed. */
public class PermissionTipDialog extends BaseDialog {
    public PermissionTipDialog(Context context, int titleRes, int messageRes) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels; a density of 2.75 gives 44 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(titleRes);
        title.setTextSize(16);
        content.addView(title);
        TextView message = new TextView(context);
        message.setText(messageRes);
        content.addView(message);
        // Android requires window features to be requested before setContentView; calling it
        // afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.TOP);
        }
    }
}
