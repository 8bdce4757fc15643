/*
 * Keeps an integer state in a BehaviorSubject so new subscribers get the latest value at once, and
 * offers it through a read-only stream that skips consecutive equal values.
 */
package rxstate;

import com.kwai.robust.PatchProxy;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public final class IntStateHolder {
    public int counter;
    @NotNull
    public Observable<Integer> changes;

    public int version;
    @NotNull
    public BehaviorSubject<Integer> subject;

    public IntStateHolder() {
        if (PatchProxy.applyVoid(this, IntStateHolder.class, "1")) {
            return;
        }
        BehaviorSubject<Integer> created = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(created, "create(...)");
        this.subject = created;
        // New values go only through subject, and changes emits a value only when it differs from
        // the previous one; for example, 3, 3, 4 emits 3 and then 4.
        Observable<Integer> hide = created.distinctUntilChanged().hide();
        Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");
        this.changes = hide;
    }
}
