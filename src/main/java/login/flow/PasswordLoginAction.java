/*
 * After a key pair arrives, it adds the common parameters to the caller's map and sends a
 * loginByMobile request. The reply is mapped with ResponseMapper, then PasswordLoginSuccessHandler
 * and PasswordLoginErrorHandler are attached.
 */
package login.flow;

import app.login5.LoginApi;
import response.ResponseMapper;
import service.ServiceLocator;

import java.security.KeyPair;
import java.util.Map;
import java.util.Objects;

public final class PasswordLoginAction implements io.reactivex.functions.Function {
    public final PasswordLoginTask task;
    public final Map params;

    public PasswordLoginAction(PasswordLoginTask passwordLoginTask, Map loginParams) {
        this.task = passwordLoginTask;
        this.params = loginParams;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        PasswordLoginTask passwordLoginTask = this.task;
        Map loginParams = this.params;
        KeyPair keyPair = (KeyPair) obj;
        Objects.requireNonNull(passwordLoginTask);
        // With a null map the common parameters are skipped, and null is passed to loginByMobile
        // as is.
        if (loginParams != null) {
            passwordLoginTask.loginHelper.addCommonParams(loginParams);
        }
        return ((LoginApi) ServiceLocator.get(1559932927)).loginByMobile(loginParams).map(new ResponseMapper<>()).doOnNext(new PasswordLoginSuccessHandler(passwordLoginTask)).doOnError(PasswordLoginErrorHandler.INSTANCE);
    }
}
