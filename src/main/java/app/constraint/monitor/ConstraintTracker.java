/*
 * Contract for an object that holds a boolean constraint state, records changes to it, notifies
 * one optional no-argument listener, and can start and stop whatever watching feeds that state.
 */
package app.constraint.monitor;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

@kotlin.Metadata
public interface ConstraintTracker {
    /**
     * 是否约束
     */
    boolean isConstraint();

    /**
     * 设置是否约束
     */
    void setConstraint(boolean isConstraint);

    /**
     * 缓存约束状态并分发约束事件
     */
    void updateConstraintState(boolean isConstraint);

    /**
     * 约束监听
     */
    @Nullable
    Function0<Unit> getConstraintListener();

    /**
     * 设置约束监听
     */
    void setConstraintListener(@Nullable Function0<Unit> constraintListener);

    /**
     * 启动参数监听
     */
    void start();

    /**
     * 停止参数监听
     */
    void stop();
}
