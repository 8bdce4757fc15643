/*
 * Adapts the phone-binding login screen to a single-value RxJava source. Subscribing launches the
 * launcher obtained from FactoryHolder, and the LoginResultListener it is given later emits
 * whether the user may proceed. The four fields are the snapshot taken by
 * ShareLoginHelper.checkLogin, including the login flag captured before launch.
 */
package app.share4;

import android.app.Activity;

import com.kwai.robust.PatchProxy;

import bindphone.BindPhoneLauncher;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import loginmodel.LoginPageInfo;
import app.factory.FactoryHolder;

public final class LoginOnSubscribe<T> implements SingleOnSubscribe {
    public final Activity activity;
    public final int loginFlag;
    public final LoginPageInfo params;
    public final boolean useLoginFlag;

    public LoginOnSubscribe(Activity activity, LoginPageInfo params, boolean useLoginFlag, int loginFlag) {
        this.activity = activity;
        this.params = params;
        this.useLoginFlag = useLoginFlag;
        this.loginFlag = loginFlag;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // The body runs only when PatchProxy does not take the call; otherwise nothing is launched
        // and this method never signals the emitter.
        if (!PatchProxy.applyVoidOneRefs(emitter, this, LoginOnSubscribe.class, "1")) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            // The launcher is looked up in FactoryHolder by a fixed key on every subscription and
            // cast to BindPhoneLauncher.
            BindPhoneLauncher launcher = (BindPhoneLauncher) FactoryHolder.get(-1712118428);
            Activity activity = this.activity;
            LoginPageInfo loginPageInfo = this.params;
            launcher.bindPhone(activity, loginPageInfo.mLoginSource, loginPageInfo, new LoginResultListener(this.useLoginFlag, this.loginFlag, emitter));
        }
    }
}
