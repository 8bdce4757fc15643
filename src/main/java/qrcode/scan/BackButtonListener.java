/*
 * Click handler that QrCameraPresenter binds to the back icon; each click reaches the manager
 * fragment's activity as a back press.
 */
package qrcode.scan;

import android.view.View;

public final class BackButtonListener implements View.OnClickListener {

    public final QrCameraPresenter presenter;

    public BackButtonListener(QrCameraPresenter qrCameraPresenter) {
        this.presenter = qrCameraPresenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.managerFragment.getActivity().onBackPressed();
    }
}
