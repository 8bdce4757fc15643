package pn3;

import fn3.t_2;
import fn3.y_2;

public abstract class f_2<T> extends t_2<T> implements y_2<T> {
    public abstract Throwable a();

    public abstract boolean c();

    public abstract boolean d();

    public abstract boolean e();

    /**
     * Already an e_2 is returned unchanged, so repeated calls never nest e_2 wrappers.
     */
    public final f_2<T> f() {
        if (this instanceof e_2) {
            return this;
        }
        return new e_2<>(this);
    }
}
