package app.actions;

import app.callbacks.ActionCallbacks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Hands one action (BindAction, CloseAction, ...) to each registered callback.
 */
public final class ActionDispatcher {

    private final List<ActionCallbacks> callbacks = new CopyOnWriteArrayList<>();

    public void register(ActionCallbacks callback) {
        callbacks.add(callback);
    }

    public void dispatch(Function1<Object, ?> action) {
        for (ActionCallbacks callback : callbacks) {
            action.invoke(callback);
        }
    }
}
