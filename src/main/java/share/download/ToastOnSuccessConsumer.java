/*
 * A shared, stateless RxJava Consumer that shows the photo_download_share_link_only string as a
 * short info toast each time it receives a value. The Boolean is read only by the PatchProxy
 * check, so true and false produce the same toast.
 */
package share.download;

import android.widget.Toast;

import com.kwai.robust.PatchProxy;

import env.AppEnvironment;

import io.reactivex.functions.Consumer;

import app.toast.KsToast;
import com.kuaishou.llmerchant.R;

public final class ToastOnSuccessConsumer<T> implements Consumer {
    public static final ToastOnSuccessConsumer INSTANCE = new ToastOnSuccessConsumer<>();

    @Override
    public final void accept(Object bool) {
        if (PatchProxy.applyVoidOneRefs((Boolean) bool, this, ToastOnSuccessConsumer.class, "1")) {
            return;
        }
        KsToast.showWithDuration(R.style.toast_style_info, AppEnvironment.getContext().getString(R.string.photo_download_share_link_only), Toast.LENGTH_SHORT);
    }
}
