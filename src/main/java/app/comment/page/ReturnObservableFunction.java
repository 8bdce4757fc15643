/*
 * Maps any Boolean to the one observable given at construction.
 */
package app.comment.page;

import io.reactivex.functions.Function;

import io.reactivex.Observable;

public final class ReturnObservableFunction implements Function {
    public final Observable $commentFirstRequestBlockObservable;

    public ReturnObservableFunction(Observable observable) {
        this.$commentFirstRequestBlockObservable = observable;
    }

    @Override
    public final Object apply(Object o) {
        Observable observable = this.$commentFirstRequestBlockObservable;
        // The Boolean value is never read; every input yields the same observable.
        Boolean trigger = (Boolean) o;
        return observable;
    }
}
