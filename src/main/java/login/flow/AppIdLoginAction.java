/*
 * Second stage of the app-id login. Once a key pair has been emitted, it writes a fixed "appId"
 * entry and the common parameters into the caller's map and sends a code login request through
 * LoginApi. The reply is mapped with ResponseMapper, then success goes to AppIdLoginSuccessHandler
 * and failure to AppIdLoginErrorHandler.
 */
package login.flow;

import app.login5.LoginApi;
import response.ResponseMapper;
import service.ServiceLocator;

import java.security.KeyPair;
import java.util.Map;
import java.util.Objects;

public final class AppIdLoginAction implements io.reactivex.functions.Function {
    public final AppIdLoginTask task;
    public final Map params;

    public AppIdLoginAction(AppIdLoginTask appIdLoginTask, Map loginParams) {
        this.task = appIdLoginTask;
        this.params = loginParams;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        AppIdLoginTask appIdLoginTask = this.task;
        Map loginParams = this.params;
        KeyPair keyPair = (KeyPair) obj;
        Objects.requireNonNull(appIdLoginTask);
        // This writes into the map the caller passed in, so the added entry is also visible to the
        // caller afterwards.
        loginParams.put("appId", "YOUR_APP_ID");
        appIdLoginTask.loginHelper.addCommonParams(loginParams);
        return ((LoginApi) ServiceLocator.get(1559932927)).loginByCode(loginParams).map(new ResponseMapper<>()).doOnNext(new AppIdLoginSuccessHandler(appIdLoginTask)).doOnError(AppIdLoginErrorHandler.INSTANCE);
    }
}
