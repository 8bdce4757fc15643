/*
 * Adapts an AbstractMonitor into a ConstraintTracker: subclasses supply the monitor and the
 * listener to register, start and stop add or remove that listener, and updateConstraintState
 * stores the new state and fires the constraint listener. Because the monitor begins collecting on
 * its first listener and stops on its last, start and stop here can trigger the monitor's own
 * onStart and onStop.
 */
package app.constraint.monitor;

import org.jetbrains.annotations.Nullable;

import obtalor.ObtaLorLogger;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * 事件监听代理类，用于方便约束的使用
 */
public abstract class MonitorConstraintTracker<T extends MonitorListener> implements ConstraintTracker {
    /**
     * Starts true, so the tracker counts as constrained before any update arrives.
     */
    public volatile boolean isConstraint = true;
    @Nullable
    public Function0<Unit> constraintListener;

    @Nullable
    public abstract AbstractMonitor<T> getMonitor();

    @Nullable
    public abstract T getMonitorListener();

    @Override
    @Nullable
    public Function0<Unit> getConstraintListener() {
        return constraintListener;
    }

    @Override
    public void setConstraintListener(@Nullable Function0<Unit> constraintListener) {
        this.constraintListener = constraintListener;
    }

    @Override
    public boolean isConstraint() {
        return isConstraint;
    }

    @Override
    public void updateConstraintState(boolean isConstraint) {
        ConstraintTracker tracker = this;
        // Logs only on an actual change, yet the value is always stored and, when true, the
        // listener fires on every call, including repeated true values.
        if (isConstraint != tracker.isConstraint()) {
            ObtaLorLogger logger = ObtaLorLogger.INSTANCE;
            String simpleName = tracker.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "this::class.java.simpleName");
            logger.debug(simpleName, Intrinsics.stringPlus("constraint change to ", isConstraint));
        }
        tracker.setConstraint(isConstraint);
        if (isConstraint) {
            Function0<Unit> constraintListener = tracker.getConstraintListener();
            if (constraintListener == null) {
                return;
            }
            constraintListener.invoke();
        }
    }

    @Override
    public void setConstraint(boolean isConstraint) {
        this.isConstraint = isConstraint;
    }

    /**
     * 手动开始，用于事件监听
     */
    @Override
    public void start() {
        AbstractMonitor<T> monitor = getMonitor();
        if (monitor == null) {
            return;
        }
        T monitorListener =getMonitorListener();
        if (monitorListener == null) {
            return;
        }

        monitor.addListener(monitorListener);
    }

    /**
     * 手动结束，用于事件监听
     */
    @Override
    public void stop() {
        AbstractMonitor<T> monitor = getMonitor();
        if (monitor == null) {
            return;
        }
        T monitorListener =getMonitorListener();
        if (monitorListener == null) {
            return;
        }

        // removeListener matches by equals, so getMonitorListener must return an equal object here
        // as in start, or the listener stays registered and the monitor keeps running.
        monitor.removeListener(monitorListener);
    }
}
