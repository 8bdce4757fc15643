/*
 * Base for event monitors that tie event collection to a listener list: adding the first listener
 * calls onStart, removing the last calls onStop, and the running flag keeps either from repeating.
 * List changes and start lock on the list object itself, and forEachListener hands events to a
 * copy of the list.
 */
package app.constraint.monitor;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * 事件监听，去处重复设置&移除
 */
public abstract class AbstractMonitor<T extends MonitorListener> implements Monitor<T> {
    @NotNull
    public final ArrayList<T> listeners = new ArrayList<>();
    @NotNull
    public final ArrayList<T> snapshot = new ArrayList<>();
    /**
     * Volatile so isRunning can be read outside the lock.
     */
    public volatile boolean running;

    /**
     * 开始收集事件
     */
    public abstract void onStart();

    /**
     * 停止收集事件
     */
    public abstract void onStop();

    @Override
    public final void start() {
        synchronized (getListeners()) {
            if (isRunning()) {
                return;
            }
            setRunning(true);
            onStart();
        }
    }

    @Override
    public final void stop() {
        if (!isRunning()) {
            return;
        }
        setRunning(false);
        onStop();
    }


    @NotNull
    @Override
    public ArrayList<T> getListeners() {
        return listeners;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public final void addListener(@NotNull T listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (getListeners()) {
            getListeners().add(listener);
            // Only the step from zero to one listener starts collection; a second add, even of the
            // same listener, just grows the list.
            if (getListeners().size() == 1) {
                if (!isRunning()) {
                    setRunning(true);
                    onStart();
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }


    public final void forEachListener(@NotNull Function1<? super T, Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        ArrayList<T> copy;
        synchronized (getListeners()) {
            // Copying under the lock lets each action run unlocked, so a listener may add or
            // remove listeners while being notified without disturbing the loop.
            copy = new ArrayList<>(getListeners());
        }

        for (T t : copy) {
            action.invoke(t);
        }
    }

    @Override
    public final void removeListener(@NotNull T listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (getListeners()) {
            // Removes one matching entry only, so a listener added twice stays listed once and
            // keeps the monitor running.
            getListeners().remove(listener);
            if (getListeners().isEmpty()) {
                if (isRunning()) {
                    setRunning(false);
                    onStop();
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void setRunning(boolean running) {
        this.running = running;
    }
}
