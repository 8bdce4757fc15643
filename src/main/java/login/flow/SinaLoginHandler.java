/*
 * Login action of type 7. Its login call generates a key pair with its LoginHelper, then runs
 * SinaLoginRequest, which sends loginByToken with the caller's map and ignores the pair.
 * SinaLoginRequest and SinaLoginSuccessHandler use the helper held in the recorder field.
 */
package login.flow;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.Map;

import loginbase.LoginAction;
import loginbase.LoginHelper;
import loginmodel.LoginResponse;

public class SinaLoginHandler
implements LoginAction {
    public LoginHelper recorder;

    public SinaLoginHandler() {
        // Returning early leaves recorder null.
        if (PatchProxy.applyVoid(this, SinaLoginHandler.class, "1")) {
            return;
        }
        this.recorder = new LoginHelper();
    }

    @Override
    public int getLoginType() {
        return 7;
    }

    @Override
    public io.reactivex.Observable<LoginResponse> login(@androidx.annotation.NonNull GifshowActivity gifshowActivity, @androidx.annotation.NonNull Map<String, String> map) {
        Object patchResult = PatchProxy.applyTwoRefs(gifshowActivity, map, this, SinaLoginHandler.class, "2");
        // A PatchProxy result other than the marker class is returned instead of the key pair
        // chain.
        if (patchResult != PatchProxyResult.class) {
            return (io.reactivex.Observable) patchResult;
        }
        return this.recorder.generateKeyPair().flatMap(new SinaLoginRequest(this, map));
    }
}
