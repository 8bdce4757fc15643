/*
 * Builds and shows a confirmation dialog for either switching accounts or logging out, depending
 * on isSwitch. The strings, adjusters, confirm listener, cancelable flag and layout are all set on
 * a DialogBuilder before show. The confirm action itself lives in AccountSwitchConfirmListener,
 * which reads USER_LIST_URL from this class.
 */
package merchant.account;

import android.app.Activity;

import alert.DialogBuilder;

import darkmode.DarkModeUtil;

import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import dialogstyle.DialogTextAdjuster;
import dialogstyle.DialogWindowAdjuster;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import utils.PermissionUtil;

public final class AccountSwitchDialog {
    @NotNull
    public static final String USER_LIST_URL = "llmerchant://agent/userList?changeAccount=true";

    @NotNull
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion() {
        }
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void showAccountSwitchDialog(Activity activity, Boolean isSwitch) {
        if (PatchProxy.applyVoidTwoRefs(activity, isSwitch, this, AccountSwitchDialog.class, "4")) {
            return;
        }
        // Only a GifshowActivity has its immersive mode set, using the current dark-mode state.
        if (activity instanceof GifshowActivity) {
            PermissionUtil.setImmersive(activity, 0, DarkModeUtil.isDarkMode());
        }
        DialogBuilder builder = new DialogBuilder(activity);
        Boolean bool = Boolean.TRUE;
        // Only Boolean.TRUE selects the switch texts; FALSE or null give the logout title, message
        // and confirm label. The cancel label is the same in both cases.
        builder.setTitleRes(Intrinsics.areEqual(isSwitch, bool) ? R.string.account_switch_title : R.string.account_logout_title);
        builder.setMessageRes(Intrinsics.areEqual(isSwitch, bool) ? R.string.account_switch_message : R.string.account_logout_message);
        builder.setPositiveTextRes(Intrinsics.areEqual(isSwitch, bool) ? R.string.account_switch_confirm : R.string.account_logout_confirm);
        builder.setNegativeTextRes(R.string.cancel);
        builder.addAdjuster(new DialogTextAdjuster());
        builder.addAdjuster(new DialogWindowAdjuster());
        // The listener receives the same isSwitch and activity, so its action matches the texts
        // shown.
        builder.setPositiveListener(new AccountSwitchConfirmListener(isSwitch, activity));
        builder.setCancelable(true);
        builder.setViewCallback(new PopupInterface.InflateCallback(R.layout.account_switch_dialog));
        builder.show();
    }
}
