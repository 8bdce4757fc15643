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

/**
 * Second step of CarrierLoginTask. It writes carrier fields and the encrypted public key into the
 * caller's map, then calls loginByMobileQuick.
 */
public final class CarrierLoginAction implements io.reactivex.functions.Function {
    public final CarrierLoginTask task;
    public final Map params;

    public CarrierLoginAction(CarrierLoginTask carrierLoginTask, Map map) {
        this.task = carrierLoginTask;
        this.params = map;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        CarrierLoginTask carrierLoginTask = this.task;
        Map map = this.params;
        KeyPair keyPair = (KeyPair) obj;
        Objects.requireNonNull(carrierLoginTask);
        // Read once, so the same value is stored in the map and used for the accessCode check.
        String ispType = CarrierAuth.getIspType(AppEnvironment.application);
        map.put("ispType", ispType);
        map.put("quickLoginToken", CarrierAuth.getQuickLoginToken());
        if ("46003".equals(ispType)) {
            map.put("accessCode", CarrierAuth.getAccessCode());
        }
        map.put("deviceName", AppEnvironment.deviceName);
        // Unlike the other actions, this one uses the fetched key pair: its public key is
        // encrypted and sent.
        map.put("publicKey", CryptoProvider.getInstance().encrypt(keyPair.getPublic().getEncoded()));
        // Common params are added after all carrier fields are in the map.
        carrierLoginTask.loginHelper.addCommonParams(map);
        return ((LoginApi) ServiceLocator.get(1559932927)).loginByMobileQuick(map).map(new ResponseMapper<>()).doOnNext(new CarrierLoginSuccessHandler(carrierLoginTask));
    }
}
