/*
 * Receives every touch on the owner's view, reporting onTouchUp itself and passing each event to
 * the owner's GestureDetector for the other gestures.
 */
package app.nsr.view2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public class TouchListener implements View.OnTouchListener {
    public final EventDispatcher2 owner;

    public TouchListener(EventDispatcher2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Object result = PatchProxy.applyTwoRefs(view, event, this, TouchListener.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        int action = event.getActionMasked();
        // A cancelled gesture also counts as onTouchUp, so scripts get one end event whether the
        // finger lifted or the touch was taken away.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && owner.hasFlag(EventDispatcher2.ON_TOUCH_UP)) {
            if (owner.callbackHost != null) {
                owner.sender.dispatch(owner.createEvent("onTouchUp", EventDispatcher2.motionEventToMap(event)));
            }
        }
        GestureDetector detector = owner.gestureDetector;
        if (detector != null) {
            detector.onTouchEvent(event);
        }
        // Returning true keeps the rest of the gesture coming to this listener and stops the
        // view's own onTouchEvent from running.
        return true;
    }
}
