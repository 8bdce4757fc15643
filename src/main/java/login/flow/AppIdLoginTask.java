/*
 * Login action of type 11. Unless a PatchProxy patch supplies the result, it gets a key pair from
 * its LoginHelper and flat-maps it into AppIdLoginAction, which sends the request.
 */
package login.flow;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import loginbase.LoginAction;
import loginbase.LoginHelper;
import loginmodel.LoginResponse;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class AppIdLoginTask implements LoginAction {
    public LoginHelper loginHelper;
    public AppIdLoginTask() {
        // When PatchProxy handles construction, the constructor returns early and loginHelper
        // stays null.
        if (PatchProxy.applyVoid(this, AppIdLoginTask.class, "1")) {
            return;
        }
        loginHelper = new LoginHelper();
    }

    @Override // loginbase.LoginAction
    public io.reactivex.Observable<LoginResponse> login(@androidx.annotation.NonNull @NotNull GifshowActivity activity, @androidx.annotation.NonNull @NotNull Map<String, String> map) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(activity, map, this, AppIdLoginTask.class, "2");
        // Any value other than PatchProxyResult.class means a patch produced the Observable, and
        // that value is returned as is.
        return applyTwoRefs != PatchProxyResult.class ? (io.reactivex.Observable) applyTwoRefs : loginHelper.getKeyPair().flatMap(new AppIdLoginAction(this, map));
    }

    @Override // loginbase.LoginAction
    public int getLoginType() {
        return 11;
    }
}
