/*
 * Classifies the gesture direction for a record. Only while expectType is still UNKNOWN, each
 * update compares the raw displacement from the start point with the pager's paging touch slop and
 * sets a left, right, up or down slide; once set, the type is not changed here.
 */
package app.gesture2;

import android.view.MotionEvent;

import com.kwai.component.homepage_interface.uxmonitor.GestureMonitor;
import com.kwai.component.homepage_interface.uxmonitor.GestureType;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * 新的手势事件更新时，被调用，判定滑动方向
 */
public final class SlideDirectionAction implements Function1<TouchGestureRecord, Unit> {

    public final GestureMonitor monitor;
    public final MotionEvent event;

    public SlideDirectionAction(GestureMonitor monitor, MotionEvent event) {
        this.monitor = monitor;
        this.event = event;
    }

    @Override
    public Unit invoke(TouchGestureRecord it) {
        if (it.expectType == GestureType.UNKNOWN) {
            // Figure out which way we are mostly going
            final float xMoved = event.getRawX() - it.startX;
            final float absMoved = Math.abs(xMoved);
            final float yMoved = event.getRawY() - it.startY;
            final float absYMoved = Math.abs(yMoved);
            // Horizontal wins only past the slop and when more than twice the vertical move: with
            // slop 16, dx -40 and dy 15, 40 > 16 and 20 > 15 give LEFT_SLIDE.
            if (absMoved > monitor.pager.getScaledPagingTouchSlop() && absMoved * .5f > absYMoved) {
                it.setExpectType(xMoved > 0 ? GestureType.RIGHT_SLIDE : GestureType.LEFT_SLIDE);
            } else if (absYMoved > monitor.pager.getScaledPagingTouchSlop()
                && absYMoved > absMoved) {
                // Vertical needs the slop and only has to beat horizontal; with dx 30 and dy 20
                // neither branch matches (15 > 20 and 20 > 30 both fail), so the type stays
                // UNKNOWN until a later event.
                it.setExpectType(yMoved > 0 ? GestureType.DOWN_SLIDE : GestureType.UP_SLIDE);
            }
        }
        return Unit.INSTANCE;
    }
}
