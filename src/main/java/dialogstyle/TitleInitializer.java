package dialogstyle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;

import dialog.PopupDialog;
import function.ToastModifier;

/** A dialog without a title shows its message at the top: the message's top margin is dropped. */
public class TitleInitializer implements ToastModifier<PopupDialog> {
    @Override
    public void apply(PopupDialog dialog) {
        TextView title = dialog.findViewById(R.id.title);
        View content = dialog.findViewById(R.id.content);
        if (title == null || content == null || title.getVisibility() == View.VISIBLE
                || !(content.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).topMargin = 0;
        content.requestLayout();
    }
}
