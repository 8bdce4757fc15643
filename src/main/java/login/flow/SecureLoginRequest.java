/*
 * Builds a registerByMobile request from a generated KeyPair. It puts the base64 public key, the
 * device fields and a type into the caller's map and fills common parameters. PatchProxy may then
 * supply the whole Observable; otherwise RegisterApi is called with SecureLoginSuccessHandler
 * attached.
 */
package login.flow;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.security.KeyPair;
import java.util.Map;

import app.login5.RegisterApi;
import env.AppEnvironment;
import service.ServiceLocator;
import response.ResponseMapper;

public final class SecureLoginRequest implements io.reactivex.functions.Function {
    public final SecureLoginHandler handler;
    public final Map params;

    public SecureLoginRequest(SecureLoginHandler secureLoginHandler, Map loginParams) {
        this.handler = secureLoginHandler;
        this.params = loginParams;
    }

    @Override
    public final Object apply(Object object) {
        SecureLoginHandler handler = this.handler;
        Map params = this.params;
        KeyPair keyPair = (KeyPair) object;
        // Unlike in DeviceLoginRequest, the public key is sent on every call here.
        params.put("publicKey", com.google.common.io.BaseEncoding.base64().encode(keyPair.getPublic().getEncoded()));
        params.put("deviceName", AppEnvironment.DEVICE_ID);
        params.put("deviceMode", AppEnvironment.DEVICE_ID);
        params.put("type", String.valueOf(302));
        handler.recorder.fillCommonParams(params);
        // The override check runs after the map is filled, so a substituted Observable sees every
        // parameter added above.
        Object patchResult = PatchProxy.applyOneRefs(params, handler, SecureLoginHandler.class, "3");
        // No doOnError is attached, so failures reach the subscriber with no handleLoginError call
        // at this step.
        return patchResult != PatchProxyResult.class ? (io.reactivex.Observable) patchResult
                : ((RegisterApi) ServiceLocator.get(123331342)).registerByMobile(params).map(new ResponseMapper<>()).doOnNext(new SecureLoginSuccessHandler(handler));
    }
}
