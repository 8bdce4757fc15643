package retrofit2.adapter.rxjava2;

import io.reactivex.ObservableSource;

import il3.a_2;
import il3.c_2;

public class BodyObservaleHelper {

    public static boolean isBodyObservable(ObservableSource observable) {
        return observable instanceof a_2;
    }

    /**
     * Returns null unless the observable is an a_2 whose "upstream" value is non-null.
     */
    public static retrofit2.Call getCallFromObservable(ObservableSource observable) {
        if (observable instanceof a_2) {
            // Throws ClassCastException if "upstream" holds something other than c_2.
            c_2 upstream = (c_2) jm3.a_2.d(observable, "upstream");
            if (upstream != null) {
                return (retrofit2.Call) jm3.a_2.d(upstream, "originalCall");
            }
        }
        return null;
    }
}
