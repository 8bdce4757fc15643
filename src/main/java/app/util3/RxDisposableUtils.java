package app.util3;

public class RxDisposableUtils {

    /**
     * A null argument is ignored; dispose is called only when isDisposed returns false.
     */
    public static final void disposeQuietly(gn3.b_2 disposable) {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }


    public static final gn3.b_2 disposeAndApply(
            gn3.b_2 receiver,
            nh.i_2<Void, gn3.b_2> block) {
        // receiver is disposed before block.apply runs, and block receives null.
        disposeQuietly(receiver);
        return block.apply(null);
    }
}
