package postfeature;

import android.app.Activity;
import android.content.Intent;

import callback.ActivityResultListener;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Last step of postAtlas2: opens the editor page and gives its result code once it closes (a
 * screen that takes no result callbacks gives RESULT_OK as soon as the page opens).
 */
public class ActivityFlatMap implements Function<Intent, ObservableSource<Integer>> {
    public static final int REQUEST_CODE = 9;
    public final Activity activity;

    public ActivityFlatMap(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<Integer> apply(Intent intent) {
        return Observable.create(emitter -> {
            if (activity instanceof ActivityResultListener.CallbackHandler) {
                ((ActivityResultListener.CallbackHandler) activity).startActivityForCallback(intent, REQUEST_CODE, (code, resultCode, data) -> {
                    emitter.onNext(resultCode);
                    emitter.onComplete();
                });
            } else {
                activity.startActivity(intent);
                emitter.onNext(Activity.RESULT_OK);
                emitter.onComplete();
            }
        });
    }
}
