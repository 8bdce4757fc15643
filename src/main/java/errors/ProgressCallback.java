package errors;

import android.text.TextUtils;

import com.velbeno.retrofit.model.KwaiException;

import app.toast.KsToast;
import io.reactivex.functions.Consumer;
import com.kuaishou.llmerchant.R;

/**
 * The error end of a request the user waits for: shows why it failed in a toast, the server's
 * message for an API error, else the error's own message.
 */
public class ProgressCallback implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        String message = throwable instanceof KwaiException ? ((KwaiException) throwable).mErrorMessage
                : throwable.getMessage();
        if (!TextUtils.isEmpty(message)) {
            KsToast.show(R.style.toast_style_alert, message);
        }
    }
}
