/*
 * Holds one boolean in a BehaviorSubject that starts as true, offering a synchronous read plus two
 * observable views. Both views hide the subject and drop consecutive repeats; playingState also
 * delivers the current value on subscribe, while visibleState drops it and reports only later
 * changes.
 */
package app.visibility;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import app.fragment.listener.ToggleState;

public final class BooleanStateImpl implements ToggleState {
    @NotNull
    public io.reactivex.subjects.BehaviorSubject<Boolean> subject;

    public BooleanStateImpl() {
        if (PatchProxy.applyVoid(this, BooleanStateImpl.class, "1")) {
            return;
        }
        this.subject = io.reactivex.subjects.BehaviorSubject.createDefault(Boolean.TRUE);
    }

    @Override 
    public boolean isEnabled() {
        Object apply = PatchProxy.apply(this, BooleanStateImpl.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // getValue is null once the subject has terminated, and true is then returned to match the
        // initial value.
        Boolean value = this.subject.getValue();
        if (value != null) {
            return value.booleanValue();
        }
        return true;
    }

    @Override 
    @NotNull
    public Observable<Boolean> playingState() {
        Object apply = PatchProxy.apply(this, BooleanStateImpl.class, "3");
        if (apply != PatchProxyResult.class) {
            return (Observable) apply;
        }
        // With the value true, then true and false pushed, subscribers here see true, false, while
        // visibleState subscribers see only false.
        return this.subject.hide().distinctUntilChanged();
    }

    @Override 
    @NotNull
    public Observable<Boolean> visibleState() {
        Object apply = PatchProxy.apply(this, BooleanStateImpl.class, "4");
        if (apply != PatchProxyResult.class) {
            return (Observable) apply;
        }
        // Skips the current value so only later changes are emitted
        return this.subject.hide().distinctUntilChanged().skip(1L);
    }
}
