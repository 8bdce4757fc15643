/*
 * Mutable per-gesture state: raw start coordinates fixed by the creating event, the latest
 * coordinates, the direction guess, whether a consumer view was reached, and the time spent
 * processing. Update callbacks of type Function1 on this record can be run through measureRun,
 * which adds each block's elapsed time to costNanos.
 */
package app.gesture2;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.kwai.component.homepage_interface.uxmonitor.AnswerType;
import com.kwai.component.homepage_interface.uxmonitor.GestureType;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class TouchGestureRecord {

    /**
     * While true, GestureStartAction searches for the consuming view on each update.
     */
    public boolean isUnReachGesture;

    public final float startX; //起始事件的 X 坐标
    public final float startY; //起始事件的 Y 坐标
    public float endX; //最近一次更新事件的 X 坐标
    public float endY; //最近一次更新事件的 Y 坐标

    /**
     * Running total from measureRun; nothing here resets it.
     */
    public long costNanos;


    @Nullable
    public AnswerType answerType;

    /**
     * Weak, so the record does not keep the view alive; get() may return null.
     */
    @Nullable
    public WeakReference<View> consumerRef;

    @NotNull
    public GestureType expectType = GestureType.UNKNOWN;


    public TouchGestureRecord(@NotNull MotionEvent event) {
        startX = event.getRawX();
        startY = event.getRawY();
    }


    public final void setExpectType(@NotNull GestureType expectType) {
        this.expectType = expectType;
    }


    //执行 block 并累计其耗时（纳秒）
    public final void measureRun(@NotNull Function1<? super TouchGestureRecord, Unit> block) {
        long startNanos = SystemClock.elapsedRealtimeNanos();
        block.invoke(this);
        // Elapsed time is taken from elapsedRealtimeNanos; if block throws, its time is not added.
        costNanos += SystemClock.elapsedRealtimeNanos() - startNanos;
    }


    @Override
    @NotNull
    public String toString() {
        // The consumer is read through get(), so a collected view prints as null.
        return "startX:" + startX +
            ",startY:" + startY +
            ",endX:" + endX +
            ",endY:" + endY +
            ",expectGestureType:" + expectType +
            ",IsNotConsumerGesture:" + isUnReachGesture +
            ",AnswerType:" + answerType +
            ",consumerView:" + (consumerRef != null ? consumerRef.get() : null);
    }
}
