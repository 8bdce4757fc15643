package callback;

import app.login2.LoginResult;
import com.velbeno.gifshow.activity.GifshowActivity;

/** Lets the user choose when one phone has several accounts. */
public interface MultiUserHandler {
    void handleMultiUser(LoginResult response, GifshowActivity activity, LoginResultCallback callback);
}
