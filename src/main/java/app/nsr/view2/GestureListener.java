/*
 * Turns gestures recognized by the owner's GestureDetector into script events. Each reporting
 * callback checks the owner's eventMask bit and a non-null callbackHost, then sends a ViewEvent
 * built from the MotionEvent through the owner's sender. The detector is fed by TouchListener,
 * which ignores the booleans these callbacks return.
 */
package app.nsr.view2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public class GestureListener implements GestureDetector.OnGestureListener {

    public final EventDispatcher2 owner;

    public GestureListener(EventDispatcher2 owner) {
        this.owner = owner;
    }

    /**
     * Sends onTouchDown at the start of every gesture while that event is enabled.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        Object result = PatchProxy.applyOneRefs(e, this, GestureListener.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (owner.hasFlag(EventDispatcher2.ON_TOUCH_DOWN)) {
            if (owner.callbackHost != null) {
                owner.sender.dispatch(owner.createEvent("onTouchDown", EventDispatcher2.motionEventToMap(e)));
            }
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    /**
     * The detector calls this for a tap that did not turn into a scroll or long press, so one
     * touch does not produce both onClick and onLongPress.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Object result = PatchProxy.applyOneRefs(e, this, GestureListener.class, "2");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (owner.hasFlag(EventDispatcher2.ON_CLICK)) {
            if (owner.callbackHost != null) {
                owner.sender.dispatch(owner.createEvent("onClick", EventDispatcher2.motionEventToMap(e)));
            }
        }
        return false;
    }

    /**
     * Called repeatedly while the finger moves, so one drag produces a stream of onScroll events.
     */
    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        if (PatchProxy.isSupport(GestureListener.class)) {
            Object result = PatchProxy.applyFourRefs(downEvent, currentEvent, distanceX, distanceY, this, GestureListener.class, "3");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
        }
        if (owner.hasFlag(EventDispatcher2.ON_SCROLL)) {
            if (owner.callbackHost != null) {
                // Reports the current event currentEvent, not the gesture's starting point downEvent; the scroll
                // distances are not sent.
                owner.sender.dispatch(owner.createEvent("onScroll", EventDispatcher2.motionEventToMap(currentEvent)));
            }
        }
        return true;
    }

    /**
     * Runs while the finger is still down, before any up event; the flag check drops it when
     * onLongPress is not enabled.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        if (PatchProxy.applyVoidOneRefs(e, this, GestureListener.class, "4")) {
            return;
        }
        if (owner.hasFlag(EventDispatcher2.ON_LONG_PRESS)) {
            if (owner.callbackHost != null) {
                owner.sender.dispatch(owner.createEvent("onLongPress", EventDispatcher2.motionEventToMap(e)));
            }
        }
    }

    /**
     * Flings are never reported to scripts.
     */
    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent upEvent, float velocityX, float velocityY) {
        return false;
    }
}
