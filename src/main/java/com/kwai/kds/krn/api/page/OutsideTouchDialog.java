/*
 * Sheet dialog that detects touches outside its window and reports them. A touch counts as outside
 * when it is ACTION_OUTSIDE, or an ACTION_UP whose coordinates fall off the decor view. The
 * listener is told first; the dialog then cancels and consumes the event if cancelOnOutsideTouch
 * is set. setCanceledOnTouchOutside only stores that flag instead of calling the superclass.
 */
package com.kwai.kds.krn.api.page;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import dialog.SheetDialog;

public class OutsideTouchDialog extends SheetDialog {
    public boolean cancelOnOutsideTouch;
    /**
     * Optional; the boolean it returns is ignored.
     */
    public OutsideTouchListener outsideTouchListener;

    public interface OutsideTouchListener {
        boolean onOutsideTouch();
    }

    public OutsideTouchDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // No super call, so the base dialog's own outside-cancel setting is left as it was and
        // onTouchEvent below uses this flag.
        this.cancelOnOutsideTouch = cancel;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent motionEvent) {
        Object applyOneRefs = PatchProxy.applyOneRefs(motionEvent, this, OutsideTouchDialog.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // A dialog that is not showing skips the check and falls through to the superclass.
        if (isShowing()) {
            boolean outside = false;
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                Object applyOneRefs2 = PatchProxy.applyOneRefs(motionEvent, this, OutsideTouchDialog.class, "2");
                if (applyOneRefs2 != PatchProxyResult.class) {
                    outside = ((Boolean) applyOneRefs2).booleanValue();
                } else {
                    int x = (int) motionEvent.getX();
                    int y = (int) motionEvent.getY();
                    View decorView = getWindow().getDecorView();
                    // Bounds check in decor-view coordinates; a coordinate equal to the size still
                    // counts as inside, so width 1080 treats x 1080 as inside and 1081 as outside.
                    outside = x < 0 || y < 0 || x > decorView.getWidth() || y > decorView.getHeight();
                }
            }
            if (outside || motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                OutsideTouchListener outsideTouchListener = this.outsideTouchListener;
                if (outsideTouchListener != null) {
                    outsideTouchListener.onOutsideTouch();
                }
                // Without the flag the event still reaches the superclass after the listener ran.
                if (this.cancelOnOutsideTouch) {
                    cancel();
                    return true;
                }
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public OutsideTouchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
