package loginbase;

import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.Observable;

import java.util.Map;

import loginmodel.LoginResponse;

/** The form login of an action that has no form login of its own (it logs in through its own entry). */
public final class LoginTaskUtil {
    private LoginTaskUtil() {
    }

    public static Observable<LoginResponse> login(LoginAction action, GifshowActivity activity, Map<String, String> params) {
        return Observable.error(new UnsupportedOperationException("login type " + action.getLoginType() + " has no form login"));
    }
}
