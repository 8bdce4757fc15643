/*
 * Decides whether a share may go ahead for the current user and returns the answer as a
 * Single<Boolean>. Logged-in users and the listed subbiz values get an immediate true. Everyone
 * else gets a deferred Single that opens the login screen through LoginOnSubscribe and emits the
 * outcome reported by LoginResultListener.
 */
package app.share4;

import android.app.Activity;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;
import app.home3.HomeServices;
import loginmodel.LoginPageInfo;
import com.kuaishou.llmerchant.R;

public final class ShareLoginHelper {
    @NotNull
    public static final ShareLoginHelper INSTANCE = new ShareLoginHelper();

    @NotNull
    public final Single<Boolean> checkLogin(@NotNull Activity activity, @NotNull String subbiz, boolean useLoginFlag, @NotNull LoginPageInfo params) {
        if (PatchProxy.isSupport(ShareLoginHelper.class)) {
            // A non-default PatchProxy result replaces the whole check, including the null checks
            // below.
            Object result = PatchProxy.applyFourRefs(activity, subbiz, useLoginFlag, params, this, ShareLoginHelper.class, "1");
            if (result != PatchProxyResult.class) {
                return (Single) result;
            }
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(subbiz, "subbiz");
        Intrinsics.checkNotNullParameter(params, "params");
        if (!QCurrentUser.me().isLogined()) {
            // Subbiz values in this list skip the login request.
            Object listed = PatchProxy.applyOneRefs(subbiz, this, ShareLoginHelper.class, "3");
            int loginFlag = 0;
            // When PatchProxy answers, its Boolean replaces the built-in list, and true skips
            // login just as a listed name would. Example: logged out with subbiz "PHOTO" falls
            // through to Single.just(true).
            if (listed != PatchProxyResult.class ? !((Boolean) listed).booleanValue()
                    : !Intrinsics.areEqual(subbiz, "BROWSE_SLIDE_PHOTO") && !Intrinsics.areEqual(subbiz, "LIVE_STREAM")
                    && !Intrinsics.areEqual(subbiz, "PHOTO") && !Intrinsics.areEqual(subbiz, "PROFILE")
                    && !Intrinsics.areEqual(subbiz, "HORIZONTAL_SCREEN_PHOTO")) {
                // The flag is captured now so that LoginResultListener can tell whether it changed
                // during login. Without useLoginFlag it stays 0 and is never compared.
                if (useLoginFlag) {
                    loginFlag = HomeServices.getHomeService().getLoginFlag();
                }
                String loginTitle = params.mLoginTitle;
                if (loginTitle == null) {
                    loginTitle = activity.getString(R.string.share_login_title);
                    Intrinsics.checkNotNullExpressionValue(loginTitle, "getString(...)");
                }
                // Writes the default title back into the caller's params, so a later call with the
                // same object keeps this title.
                params.mLoginTitle = loginTitle;
                // Single.create is lazy: nothing is launched until subscription, and each new
                // subscriber starts the login flow again.
                Single single = Single.create(new LoginOnSubscribe<>(activity, params, useLoginFlag, loginFlag));
                Intrinsics.checkNotNullExpressionValue(single, "create(...)");
                return single;
            }
        }
        Single single = Single.just(Boolean.TRUE);
        Intrinsics.checkNotNullExpressionValue(single, "just(...)");
        return single;
    }
}
