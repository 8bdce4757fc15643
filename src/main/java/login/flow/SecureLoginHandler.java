/*
 * Login action of type 3. Its login call generates a key pair through its LoginHelper and passes
 * it, with the caller's map, to SecureLoginRequest, which sends a mobile registration request
 * carrying the public key. SecureLoginRequest and SecureLoginSuccessHandler reach the same helper
 * through recorder.
 */
package login.flow;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.Map;

import loginbase.LoginAction;
import loginbase.LoginHelper;
import loginmodel.LoginResponse;

public class SecureLoginHandler
implements LoginAction {
    public LoginHelper recorder;

    public SecureLoginHandler() {
        // An early return here leaves recorder null.
        if (PatchProxy.applyVoid(this, SecureLoginHandler.class, "1")) {
            return;
        }
        this.recorder = new LoginHelper();
    }

    @Override
    public int getLoginType() {
        return 3;
    }

    @Override
    public io.reactivex.Observable<LoginResponse> login(@androidx.annotation.NonNull GifshowActivity gifshowActivity, @androidx.annotation.NonNull Map<String, String> map) {
        Object patchResult = PatchProxy.applyTwoRefs(gifshowActivity, map, this, SecureLoginHandler.class, "2");
        // A result other than the PatchProxyResult.class marker stands in for the normal chain.
        if (patchResult != PatchProxyResult.class) {
            return (io.reactivex.Observable) patchResult;
        }
        return this.recorder.generateKeyPair().flatMap(new SecureLoginRequest(this, map));
    }
}
