package app.rxview;

import android.view.View;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Sets a view's click listener for as long as the returned disposable is not disposed.
 */
public final class ClickBinder {

    private ClickBinder() {
    }

    public static Disposable bind(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return Disposables.fromAction(() -> view.setOnClickListener(null));
    }
}
