package logindialog;

import android.app.Activity;
import android.content.Context;

import com.velbeno.gifshow.widget.adpter.bottomSheet.BottomSheetBuilder;
import com.velbeno.login.userlogin.fragment.KwaiAppLoginDialog;
import com.velbeno.login.util.LoginPageLauncher;

import callback.ActivityResultListener;
import loginmodel.LoginPageInfo;

/** Opens the login offers that the pre-fetched phone-number step chooses between. */
public final class DialogLauncher {
    private DialogLauncher() {
    }

    /** The companion-app login sheet; the context must be an activity. */
    public static void showKwaiAppLogin(Context context, LoginPageInfo loginParams, ActivityResultListener callback) {
        KwaiAppLoginDialog loginDialog = new KwaiAppLoginDialog(context, loginParams,
                new KwaiAppDialogParams(loginParams), callback);
        BottomSheetBuilder popup = new BottomSheetBuilder((Activity) context);
        popup.setContentView(loginDialog);
        popup.setClosable(true);
        popup.buildSheet().showSheet();
    }

    /** The one-key login page for the pre-fetched phone number. */
    public static void showOneKeyLogin(Context context, LoginPageInfo loginParams, ActivityResultListener callback) {
        LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.PHONE_ONE_KEY_V4_LOGIN);
        launcher.setContext(context);
        launcher.fromPage(LoginPageLauncher.FromPage.DIALOG_PHONE_ONE_KEY).setLoginParams(loginParams);
        launcher.launch(callback);
    }
}
