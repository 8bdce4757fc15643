package qrbase;

import androidx.fragment.app.DialogFragment;

import com.velbeno.gifshow.detail.jalratra.NestedParentRelativeLayout;

/** Dragging the scan dialog down by a quarter of its height closes it; a shorter drag puts it back. */
public final class DialogDragListener implements NestedParentRelativeLayout.OnDragListener {
    public final DialogFragment dialog;

    public DialogDragListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDrag(float dy) {
    }

    @Override
    public void onRelease(float dy) {
        android.view.View view = dialog.getView();
        if (view == null) {
            return;
        }
        android.view.View layout = view.findViewById(com.kuaishou.llmerchant.R.id.content_layout);
        if (dy > view.getHeight() / 4f) {
            dialog.dismissAllowingStateLoss();
        } else if (layout != null) {
            layout.animate().translationY(0f).start();
        }
    }
}
