/*
 * Per-update callback run on a TouchGestureRecord. It stores the latest raw event coordinates.
 * While the gesture has no consumer yet, it uses reflection to walk the ViewGroup touch-target
 * chain from the activity's decor view and find the deepest view that took the touch, which it
 * keeps only weakly. Reflected fields are cached in ReflectionFieldCache across calls. Every
 * invocation also pushes the monitor's reset task back to 1000 ms from now.
 */
package app.gesture2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.component.homepage_interface.uxmonitor.GestureMonitor;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import feature.FeatureUtil;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * 新的手势参与更新时，被调用
 */
public final class GestureStartAction implements Function1<TouchGestureRecord, Unit> {
    public final MotionEvent event;
    public final GestureMonitor monitor;


    public GestureStartAction(MotionEvent event, GestureMonitor monitor) {
        this.event = event;
        this.monitor = monitor;
    }

    @Override
    public Unit invoke(TouchGestureRecord it) {
        //记录最新事件的坐标
        it.endX = event.getRawX();
        it.endY = event.getRawY();
        //未消费，则去找到触摸到的view
        if (it.isUnReachGesture) {
            //通过 mFirstTouchTarget 逐层查找 ViewGroup 已决策好的 TouchEvent 传递目标
            //注意 consumerView 不一定是手势作用的 View，可能是其父 View
            View decorView = monitor.activity.getWindow().getDecorView();
            Object target;
            try {
                // The Field is looked up once and stored statically, and later calls reuse it; if
                // the lookup throws, the catch below leaves target null.
                if (ReflectionFieldCache.firstTouchTargetField == null) {
                    Field field = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
                    ReflectionFieldCache.firstTouchTargetField = field;
                    if (field != null) {
                        field.setAccessible(true);
                    }
                }
                // A null head means no child has taken the current touch stream, so the loop is
                // skipped and no consumer is recorded.
                Object touchTarget = ReflectionFieldCache.firstTouchTargetField.get(decorView);
                target = null;
                while (touchTarget != null) {
                    if (ReflectionFieldCache.childField == null) {
                        // getField finds only public fields, and the class comes from the first
                        // target seen, so all later targets must share that field.
                        Field field = touchTarget.getClass().getField("child");
                        ReflectionFieldCache.childField = field;
                        if (field != null) {
                            field.setAccessible(true);
                        }
                    }
                    target = ReflectionFieldCache.childField.get(touchTarget);
                    // A non-ViewGroup child cannot hold touch targets of its own, so it is the
                    // deepest view; otherwise the walk descends into that child's own first
                    // target.
                    if (!(target instanceof ViewGroup)) {
                        break;
                    }
                    touchTarget = ReflectionFieldCache.firstTouchTargetField.get(target);
                }
            } catch (Exception e) {
                // Any reflection failure drops the result, so this update records no consumer.
                target = null;
            }
            // If the last child read was a ViewGroup with an empty target list, that ViewGroup
            // itself becomes the consumer.
            View view = target instanceof View ? (View) target : null;
            if (view != null) {
                it.consumerRef = new WeakReference<>(view);
            }
        }

        //每次更新都重新安排 1000ms 后的重置
        FeatureUtil.scheduleReset(monitor.resetTask, 1000);

        return Unit.INSTANCE;
    }
}
