/*
 * A style step for a popup dialog that widens a lone positive button by zeroing its start and left
 * margins once no visible negative button sits beside it.
 */
package dialogstyle;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.llmerchant.R;

import dialog.PopupDialog;
import function.ToastModifier;

/** A lone positive button fills the button row: the gap kept for the negative button is dropped. */
public class ButtonInitializer implements ToastModifier<PopupDialog> {
    @Override
    public void apply(PopupDialog dialog) {
        View positive = dialog.findViewById(R.id.positive);
        View negative = dialog.findViewById(R.id.negative);
        // A negative button missing from the layout counts as hidden. A missing positive button,
        // or one whose params hold no margins, leaves the dialog unchanged.
        if (positive == null || (negative != null && negative.getVisibility() == View.VISIBLE)
                || !(positive.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) positive.getLayoutParams();
        params.setMarginStart(0);
        params.leftMargin = 0;
        // Editing the params object alone does not move the view, so a new layout pass is needed.
        positive.requestLayout();
    }
}
