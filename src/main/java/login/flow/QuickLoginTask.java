/*
 * Login action of type 10. Unless a PatchProxy patch supplies the result, it gets a key pair from
 * its LoginHelper and flat-maps it into QuickLoginAction, which sends the request.
 */
package login.flow;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import loginbase.LoginAction;
import loginbase.LoginHelper;
import loginmodel.LoginResponse;

import java.util.Map;

public class QuickLoginTask implements LoginAction {
    public LoginHelper loginHelper;
    public QuickLoginTask() {
        // When PatchProxy handles construction, the constructor returns early and loginHelper
        // stays null.
        if (PatchProxy.applyVoid(this, QuickLoginTask.class, "1")) {
            return;
        }
        loginHelper = new LoginHelper();
    }

    @Override // loginbase.LoginAction
    public io.reactivex.Observable<LoginResponse> login(@androidx.annotation.NonNull GifshowActivity activity, @androidx.annotation.NonNull Map<String, String> map) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(activity, map, this, QuickLoginTask.class, "2");
        // Any value other than PatchProxyResult.class is an Observable produced by a patch, and it
        // is returned unchanged.
        return applyTwoRefs != PatchProxyResult.class ? (io.reactivex.Observable) applyTwoRefs : loginHelper.getKeyPair().flatMap(new QuickLoginAction(this, map));
    }

    @Override // loginbase.LoginAction
    public int getLoginType() {
        return 10;
    }
}
