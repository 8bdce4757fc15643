/*
 * Abstract RxJava Observable that is also an Observer. f returns this when it is already an e_2,
 * and otherwise returns a new e_2 built from this.
 */
package pn3;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class Subject<T> extends Observable<T> implements Observer<T> {
    public abstract Throwable a();

    public abstract boolean c();

    public abstract boolean d();

    public abstract boolean e();

    public final Subject<T> f() {
        if (this instanceof e_2) {
            return this;
        }
        return new e_2<>(this);
    }
}
