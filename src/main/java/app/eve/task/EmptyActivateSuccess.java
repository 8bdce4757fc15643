package app.eve.task;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Default activateSuccess action; invoking it has no effect and returns Unit.INSTANCE.
 */
public final class EmptyActivateSuccess extends Lambda
        implements Function0 {
    public static final EmptyActivateSuccess INSTANCE = new EmptyActivateSuccess();

    public EmptyActivateSuccess() {
        super(0);
    }

    public final void doNothing() {

    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

}
