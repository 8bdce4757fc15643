/*
 * Receives the result of the login screen launched by LoginOnSubscribe and completes that screen's
 * pending emitter with a Boolean.
 */
package app.share4;

import android.content.Intent;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;

import callback.ActivityResultListener;
import io.reactivex.SingleEmitter;
import app.home3.HomeServices;

public final class LoginResultListener implements ActivityResultListener {
    public final SingleEmitter<Boolean> emitter;
    public final int loginFlag;
    public final boolean useLoginFlag;

    public LoginResultListener(boolean useLoginFlag, int loginFlag, SingleEmitter<Boolean> emitter) {
        this.useLoginFlag = useLoginFlag;
        this.loginFlag = loginFlag;
        this.emitter = emitter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (!PatchProxy.applyVoidIntIntObject(LoginResultListener.class, "1", this, requestCode, resultCode, intent)) {
            // requestCode, resultCode and intent are not read, so the answer comes from app state.
            // With useLoginFlag set, a login flag that changed since the snapshot yields false
            // even when logged in: snapshot 3 and current 4 gives false.
            if (this.useLoginFlag && HomeServices.getHomeService().getLoginFlag() != this.loginFlag) {
                this.emitter.onSuccess(false);
            } else {
                this.emitter.onSuccess(Boolean.valueOf(QCurrentUser.me().isLogined()));
            }
        }
    }
}
