/*
 * Mutable settings for one request: bundle id, optional business name, status, JSON params,
 * expected response Type and an extras Bundle. It also keeps an attribute map filled through
 * putAttribute. The five-argument constructor delegates to the full one with a null business name.
 * KdsNetworkUtils.matchesConfig hands instances to the optimizer.
 */
package kds.network;

import android.os.Bundle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class NetworkRequestConfig {
    /**
     * A ConcurrentHashMap, so it rejects null keys and values; putAttribute with either null
     * throws NullPointerException.
     */
    public ConcurrentHashMap<String, Object> attributes;
    public String bundleId;
    public String businessName;
    public Bundle extras;
    public JSONObject jsonParams;
    public Type responseType;
    public int status;

    public JSONObject getJsonParams() {
        return this.jsonParams;
    }

    public String getBundleId() {
        return this.bundleId;
    }

    public int getStatus() {
        return this.status;
    }

    public String getBusinessName() {
        return this.businessName;
    }

    public Type getResponseType() {
        return this.responseType;
    }

    public Bundle getExtras() {
        // Never returns null. When extras is unset, each call returns a new empty Bundle that is
        // not stored, so anything put into it is lost.
        Object apply = PatchProxy.apply(this, NetworkRequestConfig.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Bundle) apply;
        }
        Bundle bundle = this.extras;
        return bundle == null ? new Bundle() : bundle;
    }

    public void putAttribute(String key, Object value) {
        if (PatchProxy.applyVoidTwoRefs(key, value, this, NetworkRequestConfig.class, "4")) {
            return;
        }
        this.attributes.put(key, value);
    }

    public NetworkRequestConfig(String bundleId, int status, JSONObject jsonParams, Type responseType, Bundle extras) {
        this(bundleId, null, status, jsonParams, responseType, extras);
    }

    public NetworkRequestConfig(String bundleId, String businessName, int status, JSONObject jsonParams, Type responseType, Bundle extras) {
        if (PatchProxy.isSupport(NetworkRequestConfig.class) && PatchProxy.applyVoid(new Object[]{bundleId, businessName, Integer.valueOf(status), jsonParams, responseType, extras}, this, NetworkRequestConfig.class, "1")) {
            return;
        }
        this.status = -1;
        // Created before any field is read, so putAttribute has a map once construction gets past
        // the patch hook.
        this.attributes = new ConcurrentHashMap<>();
        this.bundleId = bundleId;
        this.businessName = businessName;
        this.status = status;
        this.jsonParams = jsonParams;
        this.responseType = responseType;
        this.extras = extras;
    }
}
