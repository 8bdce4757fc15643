/*
 * Click handler that sends its stored text through MessageSender, shows a short info toast and
 * then dismisses the dialog it was built with.
 */
package app.util3;

import android.view.View;
import android.widget.Toast;

import app.toast.KsToast;
import com.kuaishou.llmerchant.R;

public final class CopyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        MessageSender.INSTANCE.send(ResUtil.getResources2(), this.text);
        KsToast.show(R.style.toast_style_info, "已发送", Toast.LENGTH_SHORT);
        // The dialog is closed only after sending and the toast, so it stays open if an earlier
        // step throws.
        this.dialog.dismiss();
    }

    public CopyClickListener(String text, androidx.appcompat.app.AlertDialog dialog) {
        this.text = text;
        this.dialog = dialog;
    }

    public final String text;
    public final androidx.appcompat.app.AlertDialog dialog;
}
