/*
 * Turns a freshly generated KeyPair into the verifyMobileLoginCode request. It writes device
 * fields into the caller's own map, and the public key when a degraded login is asked for. It then
 * adds common parameters and attaches DeviceLoginSuccessHandler and the degraded error reporter.
 */
package login.flow;

import java.security.KeyPair;
import java.util.Map;

import app.login5.LoginApi;
import env.AppEnvironment;
import service.ServiceLocator;
import response.ResponseMapper;

public final class DeviceLoginRequest implements io.reactivex.functions.Function {
    public final DeviceLoginHandler handler;
    public final Map params;

    public DeviceLoginRequest(DeviceLoginHandler deviceLoginHandler, Map loginParams) {
        this.handler = deviceLoginHandler;
        this.params = loginParams;
    }

    @Override
    public final Object apply(Object object) {
        DeviceLoginHandler handler = this.handler;
        Map params = this.params;
        KeyPair keyPair = (KeyPair) object;
        // Both device keys receive AppEnvironment.DEVICE_ID; these puts change the very map that
        // was passed to DeviceLoginHandler.login.
        params.put("deviceName", AppEnvironment.DEVICE_ID);
        params.put("deviceMode", AppEnvironment.DEVICE_ID);
        // Only the presence of the isDegraded key matters, not its value; without it no publicKey
        // is sent and the key pair is not used.
        if (params.containsKey("isDegraded")) {
            params.put("publicKey", com.google.common.io.BaseEncoding.base64().encode(keyPair.getPublic().getEncoded()));
        }
        handler.recorder.fillCommonParams(params);
        return ((LoginApi) ServiceLocator.get(1559932927)).verifyMobileLoginCode(params).map(new ResponseMapper<>()).doOnNext(new DeviceLoginSuccessHandler(handler)).doOnError(DegradedLoginErrorHandler.ERROR_REPORTER);
    }
}
