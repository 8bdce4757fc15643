/*
 * Maps its input, which it ignores, to the quick mobile login request. It fills common parameters,
 * sends loginByMobileQuick, converts the reply with ResponseMapper, saves a successful
 * LoginResponse through AccountLoginSuccessHandler and reports failures through
 * AccountLoginErrorHandler.
 */
package login.flow;

import java.util.Map;

import app.login5.LoginApi;
import service.ServiceLocator;
import response.ResponseMapper;

public final class AccountLoginRequest implements io.reactivex.functions.Function {
    public final OneKeyLoginTask handler;
    public final Map params;

    public AccountLoginRequest(OneKeyLoginTask oneKeyLoginTask, Map loginParams) {
        this.handler = oneKeyLoginTask;
        this.params = loginParams;
    }

    @Override
    public final Object apply(Object object) {
        OneKeyLoginTask handler = this.handler;
        Map params = this.params;
        // The null check guards only fillCommonParams; the map goes to loginByMobileQuick
        // unchanged either way.
        if (params != null) {
            handler.loginHelper.fillCommonParams(params);
        }
        // doOnNext and doOnError only observe, so the response or error still reaches the
        // subscriber.
        return ((LoginApi) ServiceLocator.get(1559932927)).loginByMobileQuick(params).map(new ResponseMapper<>()).doOnNext(new AccountLoginSuccessHandler(handler)).doOnError(AccountLoginErrorHandler.ERROR_REPORTER);
    }
}
