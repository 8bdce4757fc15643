/*
 * Login action of type 8. Unless a PatchProxy patch supplies the result, it gets a key pair from
 * its LoginHelper and flat-maps it into AccountLoginRequest.
 */
package login.flow;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import loginbase.LoginAction;
import loginbase.LoginHelper;
import loginmodel.LoginResponse;

import java.util.Map;

public class OneKeyLoginTask implements LoginAction {
    public LoginHelper loginHelper;
    public OneKeyLoginTask() {
        // When PatchProxy handles construction, the constructor returns early and loginHelper
        // stays null.
        if (PatchProxy.applyVoid(this, OneKeyLoginTask.class, "1")) {
            return;
        }
        loginHelper = new LoginHelper();
    }

    @Override // loginbase.LoginAction
    public io.reactivex.Observable<LoginResponse> login(@androidx.annotation.NonNull GifshowActivity activity, @androidx.annotation.NonNull Map<String, String> map) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(activity, map, this, OneKeyLoginTask.class, "2");
        // Any value other than PatchProxyResult.class is an Observable produced by a patch, and it
        // is returned unchanged.
        return applyTwoRefs != PatchProxyResult.class ? (io.reactivex.Observable) applyTwoRefs : loginHelper.getKeyPair().flatMap(new AccountLoginRequest(this, map));
    }
    
    @Override // loginbase.LoginAction
    public int getLoginType() {
        return 8;
    }
}
