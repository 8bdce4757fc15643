package dialogstyle;

import android.view.View;

import com.kuaishou.llmerchant.R;

import darkmode.DarkModeUtil;
import dialog.PopupDialog;
import function.ToastModifier;

/** In dark mode, gives the dialog's view a dark background; otherwise its layout's stays. */
public class DialogWindowAdjuster implements ToastModifier<PopupDialog> {
    @Override
    public void apply(PopupDialog dialog) {
        View view = dialog.getPopupView();
        if (view != null && DarkModeUtil.isDarkMode()) {
            view.setBackgroundColor(view.getResources().getColor(R.color.dialog_dark_background));
        }
    }
}
