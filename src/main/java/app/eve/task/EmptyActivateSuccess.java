package app.eve.task;

import ro3.a_2;

import sn3.b2_2;

import so3.n0_2;

/**
 * Default activateSuccess action; invoking it has no effect and returns b2_2.a.
 */
public final class EmptyActivateSuccess extends n0_2
        implements a_2 {
    public static final EmptyActivateSuccess INSTANCE = new EmptyActivateSuccess();

    public EmptyActivateSuccess() {
        super(0);
    }

    public final void doNothing() {

    }

    @Override
    public Object invoke() {
        doNothing();
        return b2_2.a;
    }

}
