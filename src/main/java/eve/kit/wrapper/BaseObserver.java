package eve.kit.wrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import logging.DebugLogger;

/** An observer that ignores what it is not told to handle; errors are logged. */
public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        DebugLogger.logger.error("eve_kit observer error", e);
    }

    @Override
    public void onComplete() {
    }
}
