/*
 * Sends the quick-login request once a key pair arrives. It fills the caller's map with the device
 * token and user id from DeviceInfo, then the common parameters. The error handler gets the
 * "ignore_error" value read from the map.
 */
package login.flow;

import app.login5.LoginApi;
import device.DeviceInfo;
import response.ResponseMapper;
import service.ServiceLocator;

import java.security.KeyPair;
import java.util.Map;
import java.util.Objects;

public final class QuickLoginAction implements io.reactivex.functions.Function {
    public final QuickLoginTask task;
    public final Map params;

    public QuickLoginAction(QuickLoginTask quickLoginTask, Map loginParams) {
        this.task = quickLoginTask;
        this.params = loginParams;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        QuickLoginTask quickLoginTask = this.task;
        Map loginParams = this.params;
        KeyPair keyPair = (KeyPair) obj;
        Objects.requireNonNull(quickLoginTask);
        // This is read before the map is changed. A missing entry gives null, which
        // QuickLoginErrorHandler treats like any value other than "true".
        String ignoreError = (String) loginParams.get("ignore_error");
        loginParams.put("quickloginToken", DeviceInfo.getDeviceToken());
        loginParams.put("userId", DeviceInfo.getUserId());
        quickLoginTask.loginHelper.addCommonParams(loginParams);
        return ((LoginApi) ServiceLocator.get(1559932927)).quickLogin(loginParams).map(new ResponseMapper<>()).doOnNext(new QuickLoginSuccessHandler(quickLoginTask)).doOnError(new QuickLoginErrorHandler(ignoreError));
    }
}
