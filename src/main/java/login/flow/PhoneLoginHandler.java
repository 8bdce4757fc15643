/*
 * Login action of type 9. Its login call waits for LoginHelper.generateKeyPair and then runs
 * PhoneLoginRequest, which sends loginByOldEmail with the caller's map; that request does not use
 * the key pair. PhoneLoginRequest and PhoneLoginSuccessHandler2 share the recorder helper.
 */
package login.flow;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.Map;

import loginbase.LoginAction;
import loginbase.LoginHelper;
import loginmodel.LoginResponse;

public class PhoneLoginHandler
implements LoginAction {
    public LoginHelper recorder;

    public PhoneLoginHandler() {
        // If PatchProxy handles the constructor, recorder is left null.
        if (PatchProxy.applyVoid(this, PhoneLoginHandler.class, "1")) {
            return;
        }
        this.recorder = new LoginHelper();
    }

    @Override
    public int getLoginType() {
        return 9;
    }

    @Override
    public io.reactivex.Observable<LoginResponse> login(@androidx.annotation.NonNull GifshowActivity gifshowActivity, @androidx.annotation.NonNull Map<String, String> map) {
        Object patchResult = PatchProxy.applyTwoRefs(gifshowActivity, map, this, PhoneLoginHandler.class, "2");
        // A non-marker PatchProxy result is returned in place of the key pair chain.
        if (patchResult != PatchProxyResult.class) {
            return (io.reactivex.Observable) patchResult;
        }
        return this.recorder.generateKeyPair().flatMap(new PhoneLoginRequest(this, map));
    }
}
