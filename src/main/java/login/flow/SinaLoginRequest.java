/*
 * Fills common parameters into the caller's map and sends loginByToken. ResponseMapper converts
 * the reply and SinaLoginSuccessHandler saves it; the incoming key pair is ignored.
 */
package login.flow;

import java.util.Map;

import app.login5.LoginApi;
import service.ServiceLocator;
import response.ResponseMapper;

public final class SinaLoginRequest implements io.reactivex.functions.Function {
    public final SinaLoginHandler handler;
    public final Map params;

    public SinaLoginRequest(SinaLoginHandler sinaLoginHandler, Map loginParams) {
        this.handler = sinaLoginHandler;
        this.params = loginParams;
    }

    @Override
    public final Object apply(Object object) {
        SinaLoginHandler handler = this.handler;
        Map params = this.params;
        handler.recorder.fillCommonParams(params);
        // No error reporter is attached, so errors go straight to the subscriber.
        return ((LoginApi) ServiceLocator.get(1559932927)).loginByToken(params).map(new ResponseMapper<>()).doOnNext(new SinaLoginSuccessHandler(handler));
    }
}
