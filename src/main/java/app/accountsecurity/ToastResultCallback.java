/*
 * After the set-password activity returns, shows the set_password_done toast only when the result
 * is -1 (Activity.RESULT_OK). Cancelled or other results show nothing, and the request code and
 * data are ignored.
 */
package app.accountsecurity;

import android.content.Intent;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import callback.ActivityResultListener;
import app.toast.ToastFactory;

import java.util.Objects;
import com.kuaishou.llmerchant.R;

public final class ToastResultCallback implements ActivityResultListener {
    public final SetPasswordPresenter presenter;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        PresenterV2 presenter = this.presenter;
        Objects.requireNonNull(presenter);
        if (resultCode == -1) {
            ToastFactory.showText(presenter.getString(R.string.set_password_done_toast));
        }
    }

    public ToastResultCallback(SetPasswordPresenter presenter) {
        this.presenter = presenter;
    }
}
