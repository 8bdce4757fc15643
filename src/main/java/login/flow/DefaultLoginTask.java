/*
 * Login action of type 0 that hands the whole login to LoginTaskUtil.login, passing itself, the
 * activity and the parameters.
 */
package login.flow;

import com.velbeno.gifshow.activity.GifshowActivity;
import loginbase.LoginAction;
import loginbase.LoginTaskUtil;

import java.util.Map;

public class DefaultLoginTask implements LoginAction {

    @Override // loginbase.LoginAction
    public int getLoginType() {
        return 0;
    }
    @Override // loginbase.LoginAction
    public io.reactivex.Observable login(GifshowActivity gifshowActivity, Map params) {
        return LoginTaskUtil.login(this, gifshowActivity, params);
    }
}
