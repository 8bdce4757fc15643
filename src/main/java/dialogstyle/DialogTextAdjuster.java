/*
 * A style step for a popup dialog. It checks the dark-mode flag on each call and, when it is set,
 * finds the title and message views by id and gives each its own dark colour resource.
 */
package dialogstyle;

import android.widget.TextView;

import com.kuaishou.llmerchant.R;

import darkmode.DarkModeUtil;
import dialog.PopupDialog;
import function.ToastModifier;

/** In dark mode, lightens the dialog's title and message text; otherwise their layout colours stay. */
public class DialogTextAdjuster implements ToastModifier<PopupDialog> {
    @Override
    public void apply(PopupDialog dialog) {
        if (!DarkModeUtil.isDarkMode()) {
            return;
        }
        TextView title = dialog.findViewById(R.id.title);
        // Either view may be absent from a layout, so each is checked for null separately and the
        // other is still recoloured.
        if (title != null) {
            title.setTextColor(title.getResources().getColor(R.color.dialog_dark_title));
        }
        TextView content = dialog.findViewById(R.id.content);
        if (content != null) {
            content.setTextColor(content.getResources().getColor(R.color.dialog_dark_content));
        }
    }
}
