package app.subject;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * A value that observers follow (a live tab's selected index, a comment page's flags): a new observer gets the
 * latest value first.
 */
public class ValueSubject<T> {
    private final Subject<T> subject = BehaviorSubject.<T>create().toSerialized();

    public void onNext(T value) {
        subject.onNext(value);
    }

    public Observable<T> toObservable() {
        return subject;
    }
}
