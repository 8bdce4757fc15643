/*
 * Touch handler that darkens an operation's icon while it is pressed and removes the tint when the
 * press ends.
 */
package share.panel;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PressFeedbackListener implements View.OnTouchListener {
    public final OperationViewHolder holder;

    public PressFeedbackListener(OperationViewHolder operationViewHolder) {
        this.holder = operationViewHolder;
    }

    @Override
    public final boolean onTouch(@Nullable View view, @NotNull MotionEvent motionEvent) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(view, motionEvent, this, PressFeedbackListener.class, "1");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Boolean) applyTwoRefs).booleanValue();
        }
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // On ACTION_DOWN a translucent black filter is laid over the icon.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.holder.iconView.setColorFilter(Color.parseColor("#22000000"));
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.holder.iconView.clearColorFilter();
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
