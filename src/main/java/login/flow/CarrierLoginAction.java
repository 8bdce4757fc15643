/*
 * Builds and sends the carrier quick-login request after a key pair arrives. It adds the ISP type,
 * the quick-login token, the device name and the encrypted public key to the caller's map, then
 * the common parameters, and calls loginByMobileQuick. Success goes to CarrierLoginSuccessHandler.
 * No doOnError step is attached, so errors go straight to the subscriber.
 */
package login.flow;

import app.login5.LoginApi;
import carrier.CarrierAuth;
import codec.CryptoProvider;
import env.AppEnvironment;
import response.ResponseMapper;
import service.ServiceLocator;

import java.security.KeyPair;
import java.util.Map;
import java.util.Objects;

public final class CarrierLoginAction implements io.reactivex.functions.Function {
    public final CarrierLoginTask task;
    public final Map params;

    public CarrierLoginAction(CarrierLoginTask carrierLoginTask, Map loginParams) {
        this.task = carrierLoginTask;
        this.params = loginParams;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        CarrierLoginTask carrierLoginTask = this.task;
        Map loginParams = this.params;
        KeyPair keyPair = (KeyPair) obj;
        Objects.requireNonNull(carrierLoginTask);
        String ispType = CarrierAuth.getIspType(AppEnvironment.application);
        loginParams.put("ispType", ispType);
        loginParams.put("quickLoginToken", CarrierAuth.getQuickLoginToken());
        // The access code is added only when the ISP type is "46003".
        if ("46003".equals(ispType)) {
            loginParams.put("accessCode", CarrierAuth.getAccessCode());
        }
        loginParams.put("deviceName", AppEnvironment.deviceName);
        // Only the public half of the key pair is sent: its encoded bytes, encrypted by
        // CryptoProvider.
        loginParams.put("publicKey", CryptoProvider.getInstance().encrypt(keyPair.getPublic().getEncoded()));
        carrierLoginTask.loginHelper.addCommonParams(loginParams);
        return ((LoginApi) ServiceLocator.get(1559932927)).loginByMobileQuick(loginParams).map(new ResponseMapper<>()).doOnNext(new CarrierLoginSuccessHandler(carrierLoginTask));
    }
}
