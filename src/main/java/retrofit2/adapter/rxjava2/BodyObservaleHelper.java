package retrofit2.adapter.rxjava2;

import io.reactivex.ObservableSource;

public class BodyObservaleHelper {

    public static boolean isBodyObservable(ObservableSource observable) {
        return observable instanceof BodyObservable;
    }

    /**
     * Returns null unless the observable is a BodyObservable whose "upstream" value is non-null.
     */
    public static retrofit2.Call getCallFromObservable(ObservableSource observable) {
        if (observable instanceof BodyObservable) {
            // Throws ClassCastException if "upstream" holds something other than CallExecuteObservable.
            CallExecuteObservable upstream = (CallExecuteObservable) app.reflect.FieldUtils.getField(observable, "upstream");
            if (upstream != null) {
                return (retrofit2.Call) app.reflect.FieldUtils.getField(upstream, "originalCall");
            }
        }
        return null;
    }
}
