/*
 * Hides the soft keyboard for the owner's activity whenever the view it is set on is clicked.
 */
package app.login.ui;

import android.view.View;

import util.ActivityUtils;

public final class RootClickListener implements View.OnClickListener {
    public final RootViewPresenter owner;

    public RootClickListener(RootViewPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ActivityUtils.hideKeyboard(owner.getActivity());
    }
}
