/*
 * Gives a pressed look to an icon: while a finger is down, the wrapped ImageView gets a color
 * filter, and the filter is removed on release or cancel. PrimePanelController.bindIcon installs
 * one on each entry view.
 */
package ui.primepanel;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

public final class IconTouchListener implements View.OnTouchListener {

    public IconTouchListener(ImageView imageView) {
        this.icon = imageView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object result = PatchProxy.applyTwoRefs(view, motionEvent, this, IconTouchListener.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.icon.setColorFilter(Color.parseColor("#22000000"));
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.icon.clearColorFilter();
        }
        // Returns false for every action, so the touch is not consumed and the view's click
        // listener still fires.
        return false;
    }

    public final ImageView icon;
}
