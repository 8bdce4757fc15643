/*
 * After a key pair arrives, it adds the common parameters to the caller's map and sends a
 * loginByEmail request. The reply is mapped with ResponseMapper, then PhoneLoginSuccessHandler and
 * PhoneLoginErrorHandler are attached.
 */
package login.flow;

import app.login5.LoginApi;
import response.ResponseMapper;
import service.ServiceLocator;

import java.security.KeyPair;
import java.util.Map;

public final class PhoneLoginAction implements io.reactivex.functions.Function {
    public final PhoneLoginTask task;
    public final Map params;

    public PhoneLoginAction(PhoneLoginTask phoneLoginTask, Map loginParams) {
        this.task = phoneLoginTask;
        this.params = loginParams;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        PhoneLoginTask phoneLoginTask = this.task;
        Map loginParams = this.params;
        KeyPair keyPair = (KeyPair) obj;
        // No null check is made on the map here, unlike in PasswordLoginAction.
        phoneLoginTask.loginHelper.addCommonParams(loginParams);
        return ((LoginApi) ServiceLocator.get(1559932927)).loginByEmail(loginParams).map(new ResponseMapper<>()).doOnNext(new PhoneLoginSuccessHandler(phoneLoginTask)).doOnError(PhoneLoginErrorHandler.INSTANCE);
    }
}
