/*
 * Last stage of the activation chain: it adds productType "101" and the HTTP response string to
 * the parameter map from paramProvider. It then returns CarrierApi's reportActiveResult for that
 * map, which the enclosing flatMap subscribes to.
 */
package app.telecom.activate;

import carrier.CarrierApi;

import io.reactivex.functions.Function;

import service.ServiceLocator;

import java.util.Map;
import java.util.Objects;

public final class JiangsuCmccReportMapper implements Function {

    public final JiangsuCmccActivator owner;
    public final String responseJson;

    public JiangsuCmccReportMapper(JiangsuCmccActivator jiangsuCmccActivator, String json) {
        this.owner = jiangsuCmccActivator;
        this.responseJson = json;
    }

    public final Object apply ( Object request){
        JiangsuCmccActivator jiangsuCmccActivator = this.owner;
        String json = this.responseJson;
        // The map is changed in place, so it must be mutable; both puts overwrite any existing
        // entries with the same keys.
        Map requestMap = (Map) request;
        // Fails with NullPointerException if the mapper was built without an activator.
        Objects.requireNonNull(jiangsuCmccActivator);
        requestMap.put("productType", String.valueOf(100 + 1));
        requestMap.put("responseJson", json);
        return ((CarrierApi) ServiceLocator.get(-1201286898)).reportActiveResult(requestMap);
    }
}
