package rxstate;

import com.kwai.robust.PatchProxy;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import app.subject.a_2;

import so3.l0_2;

public final class IntStateHolder {
    public int counter;
    @NotNull
    public Observable<Integer> changes;

    public int version;
    @NotNull
    public a_2<Integer> subject;

    public IntStateHolder() {
        if (PatchProxy.applyVoid(this, IntStateHolder.class, "1")) {
            return;
        }
        a_2<Integer> created = a_2.g();
        l0_2.o(created, "create(...)");
        this.subject = created;
        // distinctUntilChanged drops repeats of the last value, and hide keeps subscribers of
        // changes from pushing values, so writes go through subject.
        Observable<Integer> hide = created.distinctUntilChanged().hide();
        l0_2.o(hide, "hide(...)");
        this.changes = hide;
    }
}
