/*
 * An RxJava error consumer: accept looks for toast text that the error itself supplies and shows
 * it with the alert style.
 */
package app.share4;

import android.app.Activity;
import android.text.TextUtils;

import app.toast.KsToast;
import io.reactivex.functions.Consumer;
import toast.ToastProvider;
import com.kuaishou.llmerchant.R;

/** Shows the toast that a failed or cancelled forward carries; other errors pass silently. */
public final class ShareErrorHandler implements Consumer<Throwable> {
    public final Activity activity;

    public ShareErrorHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable error) {
        if (error instanceof ToastProvider) {
            CharSequence toast = ((ToastProvider) error).getToast();
            // TextUtils.isEmpty treats null and "" alike, so an error that supplies no text shows
            // nothing.
            if (!TextUtils.isEmpty(toast)) {
                KsToast.makeText(R.style.toast_style_alert, toast);
            }
        }
    }
}
