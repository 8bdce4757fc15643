/*
 * Holds a boolean state in a BehaviorSubject, which replays its latest value to each new
 * subscriber, and exposes it through a separate stream that drops consecutive repeats.
 */
package rxstate;

import com.kwai.robust.PatchProxy;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public final class BoolStateHolder {
    public int counter;
    @NotNull
    public Observable<Boolean> changes;

    @NotNull
    public BehaviorSubject<Boolean> subject;

    public BoolStateHolder() {
        if (PatchProxy.applyVoid(this, BoolStateHolder.class, "1")) {
            return;
        }
        BehaviorSubject<Boolean> created = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(created, "create(...)");
        this.subject = created;
        // hide() stops callers from casting changes back to the subject and pushing values, and
        // distinctUntilChanged means setting the same value twice emits it only once.
        Observable<Boolean> hide = created.distinctUntilChanged().hide();
        Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");
        this.changes = hide;
    }
}
