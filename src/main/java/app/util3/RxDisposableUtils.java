/*
 * Helpers for RxJava disposables. disposeQuietly ignores null or already disposed input, and
 * disposeAndApply disposes the old one before block creates its replacement.
 */
package app.util3;

public class RxDisposableUtils {

    public static final void disposeQuietly(io.reactivex.disposables.Disposable disposable) {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }


    public static final io.reactivex.disposables.Disposable disposeAndApply(
            io.reactivex.disposables.Disposable receiver,
            com.google.common.base.Function<Void, io.reactivex.disposables.Disposable> block) {
        disposeQuietly(receiver);
        // The block receives null because its input type is Void.
        return block.apply(null);
    }
}
