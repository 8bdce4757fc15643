/*
 * Runs when the positive button of the account dialog is tapped. For a switch it opens the account
 * user-list page through the router; otherwise it logs the user out.
 */
package merchant.account;

import android.app.Activity;
import android.view.View;

import app.login3.LoginHelper;
import app.router.RouterDispatcher;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import dialog.ButtonClickListener;
import dialog.PopupDialog;

import java.util.Objects;

import routerequest.RubasPageRequest;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSwitchConfirmListener implements ButtonClickListener {

    public final Activity activity;

    public final Boolean isSwitch;

    public AccountSwitchConfirmListener(Boolean isSwitch, Activity activity) {
        this.isSwitch = isSwitch;
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(PopupDialog dialog, View v) {
        if (PatchProxy.applyVoidTwoRefs(dialog, v, this, AccountSwitchConfirmListener.class, "1")) {
            return;
        }
        // areEqual tolerates a null isSwitch; null and FALSE both take the logout path.
        if (Intrinsics.areEqual(this.isSwitch, Boolean.TRUE)) {
            Objects.requireNonNull(AccountSwitchDialog.INSTANCE);
            RouterDispatcher.startRequest(new RubasPageRequest(this.activity, AccountSwitchDialog.USER_LIST_URL), null);
            return;
        }
        Activity activity = this.activity;
        // Logout needs a GifshowActivity; with any other activity type the tap does nothing.
        if (activity instanceof GifshowActivity) {
            LoginHelper.INSTANCE.logout((GifshowActivity) activity);
        }
    }
}
