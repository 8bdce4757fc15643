/*
 * Click listener that sends the stored target through MessageSender, shows a short info toast,
 * then dismisses the dialog.
 */
package app.util3;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import app.toast.KsToast;
import com.kuaishou.llmerchant.R;

public final class SendClickListener implements View.OnClickListener {
    public final String target;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        String target = this.target;
        AlertDialog dialog = this.dialog;
        // Sending comes before the toast and the dismissal, so if the send throws, the toast is
        // not shown and the dialog stays open.
        MessageSender.INSTANCE.send(ResUtil.getResources2(), target);
        KsToast.show(R.style.toast_style_info, "已发送", Toast.LENGTH_SHORT);
        dialog.dismiss();
    }

    public SendClickListener(String target, AlertDialog dialog) {
        this.target = target;
        this.dialog = dialog;
    }
}
