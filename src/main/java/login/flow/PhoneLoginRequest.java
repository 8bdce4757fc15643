/*
 * Ignores the emitted key pair, fills common parameters into the caller's map and sends
 * loginByOldEmail. Replies pass through ResponseMapper. PhoneLoginSuccessHandler2 saves successes,
 * and PhoneLoginErrorHandler2 reports errors while they still reach the subscriber.
 */
package login.flow;

import java.util.Map;

import app.login5.LoginApi;
import service.ServiceLocator;
import response.ResponseMapper;

public final class PhoneLoginRequest implements io.reactivex.functions.Function {
    public final PhoneLoginHandler handler;
    public final Map params;

    public PhoneLoginRequest(PhoneLoginHandler phoneLoginHandler, Map loginParams) {
        this.handler = phoneLoginHandler;
        this.params = loginParams;
    }

    @Override
    public final Object apply(Object object) {
        PhoneLoginHandler handler = this.handler;
        Map params = this.params;
        handler.recorder.fillCommonParams(params);
        return ((LoginApi) ServiceLocator.get(1559932927)).loginByOldEmail(params).map(new ResponseMapper<>()).doOnNext(new PhoneLoginSuccessHandler2(handler)).doOnError(PhoneLoginErrorHandler2.ERROR_REPORTER);
    }
}
