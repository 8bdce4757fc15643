package loginbase;

import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.Observable;

import java.util.Map;

import loginmodel.LoginResponse;

/** One way of logging in (password, phone, device, quick...), as login.LoginActionFactory hands it out by type. */
public interface LoginAction {
    Observable<LoginResponse> login(GifshowActivity activity, Map<String, String> params);

    int getLoginType();
}
