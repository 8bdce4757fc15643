/*
 * Result listener that finishes the BaseLoginPresenter's activity only when the returned result
 * code is -1 (Activity.RESULT_OK), passing that code on as the activity's own result; any other
 * code leaves the activity open.
 */
package loginpanel;

import android.content.Intent;

import callback.ActivityResultListener;
import loginbase.BaseLoginPresenter;

public final class FragmentResultFinisher implements ActivityResultListener {
    public final BaseLoginPresenter presenter;

    public FragmentResultFinisher(BaseLoginPresenter loginActionPresenter) {
        this.presenter = loginActionPresenter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == -1) {
            this.presenter.getActivity().setResult(resultCode);
            this.presenter.getActivity().finish();
        }
    }
}
