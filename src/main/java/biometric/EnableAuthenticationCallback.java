/*
 * Forwards each callback to one presenter unchanged, except that a result first has its extra
 * replaced by the one given at construction.
 */
package biometric;

import androidx.fragment.app.FragmentActivity;

import face.verify.BiometricDialogPresenter;
import model.VerifyResult;

/** Hands the outcome of enabling local authentication for a token on to the check's presenter. */
public class EnableAuthenticationCallback implements face.verify.BiometricCallback {
    public final FragmentActivity host;
    public final String token;
    public final String extra;
    public final BiometricDialogPresenter presenter;

    /**
     * All four values are fixed here and exposed as final public fields.
     */
    public EnableAuthenticationCallback(FragmentActivity host, String token, String extra,
            BiometricDialogPresenter presenter) {
        this.host = host;
        this.token = token;
        this.extra = extra;
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        presenter.showLoading();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        presenter.onError(errorCode, errorMsg);
    }

    @Override
    public void onResultReceived(VerifyResult response) {
        // Overwrites whatever extra the result arrived with, so the presenter sees only this
        // callback's extra, even when that is null.
        response.extra = extra;
        presenter.onResultReceived(response);
    }
}
