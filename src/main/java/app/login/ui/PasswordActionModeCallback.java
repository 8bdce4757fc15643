/*
 * Implements ActionMode.Callback by refusing every step. The platform cancels an action mode whose
 * onCreateActionMode returns false, so the selection menu never opens on the field this callback
 * is set on.
 */
package app.login.ui;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/** Offers no copy, cut or paste menu on the password field. */
public final class PasswordActionModeCallback implements ActionMode.Callback {
    public final AccountLoginPresenter host;

    public PasswordActionModeCallback(AccountLoginPresenter host) {
        this.host = host;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false cancels the mode before any menu is built.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
