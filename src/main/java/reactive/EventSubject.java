package reactive;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** The subject one subscriber of a list page's events listens on. */
public class EventSubject<T> {
    private final Subject<T> subject = PublishSubject.<T>create().toSerialized();

    public void emit(T value) {
        subject.onNext(value);
    }

    public Observable<T> toObservable() {
        return subject;
    }
}
