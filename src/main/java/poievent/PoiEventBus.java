package poievent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** POI change notifications of the process. */
public final class PoiEventBus {
    private static final PublishSubject<Boolean> DID_CHANGE = PublishSubject.create();

    private PoiEventBus() {
    }

    public static final class Events {
        private Events() {
        }

        /** Emits each time the chosen POI changes. */
        public static Observable<Boolean> didChange() {
            return DID_CHANGE;
        }
    }
}
