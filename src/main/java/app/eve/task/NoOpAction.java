package app.eve.task;

import ro3.a_2;

import sn3.b2_2;

import so3.n0_2;

/**
 * Shared zero-argument action that does nothing; invoke always returns b2_2.a.
 */
public final class NoOpAction extends n0_2
        implements a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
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
