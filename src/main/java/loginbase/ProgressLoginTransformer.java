package loginbase;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;

/**
 * Shows a progress dialog on the activity while a login request runs, and closes it when the
 * request ends or is disposed. The holders keep the dialog and the subscription of this request.
 */
public final class ProgressLoginTransformer implements ObservableTransformer {
    private final Disposable[] disposables;
    private final ProgressFragment[] fragments;
    private final GifshowActivity activity;

    public ProgressLoginTransformer(Disposable[] disposables, ProgressFragment[] fragments, GifshowActivity activity) {
        this.disposables = disposables;
        this.fragments = fragments;
        this.activity = activity;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream.doOnSubscribe(disposable -> {
            disposables[0] = (Disposable) disposable;
            ProgressFragment fragment = new ProgressFragment();
            fragments[0] = fragment;
            fragment.showDialog(activity.getSupportFragmentManager(), "login_progress");
        }).doFinally(() -> {
            if (fragments[0] != null) {
                fragments[0].dismissAllowingStateLoss();
                fragments[0] = null;
            }
            disposables[0] = null;
        });
    }
}
