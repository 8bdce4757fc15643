/*
 * Login action of type 2. Its login call first generates a key pair through its LoginHelper, then
 * hands the pair and the caller's map to DeviceLoginRequest, which sends the request.
 * DeviceLoginRequest and DeviceLoginSuccessHandler later read the same LoginHelper through the
 * recorder field.
 */
package login.flow;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.Map;

import loginbase.LoginAction;
import loginbase.LoginHelper;
import loginmodel.LoginResponse;

public class DeviceLoginHandler
implements LoginAction {
    public LoginHelper recorder;

    public DeviceLoginHandler() {
        // When PatchProxy takes over construction, the constructor returns early and recorder
        // stays null.
        if (PatchProxy.applyVoid(this, DeviceLoginHandler.class, "1")) {
            return;
        }
        this.recorder = new LoginHelper();
    }

    @Override
    public int getLoginType() {
        return 2;
    }

    @Override
    public io.reactivex.Observable<LoginResponse> login(@androidx.annotation.NonNull GifshowActivity gifshowActivity, @androidx.annotation.NonNull Map<String, String> map) {
        Object patchResult = PatchProxy.applyTwoRefs(gifshowActivity, map, this, DeviceLoginHandler.class, "2");
        // Any result other than the PatchProxyResult.class marker replaces the key pair chain
        // below.
        if (patchResult != PatchProxyResult.class) {
            return (io.reactivex.Observable) patchResult;
        }
        return this.recorder.generateKeyPair().flatMap(new DeviceLoginRequest(this, map));
    }
}
