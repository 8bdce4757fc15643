/*
 * Builds the per-request common parameters from the current user and device, and returns the
 * service token key as the only signed header key.
 */
package login3;

import app.device.KrnHub;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import env.AppEnvironment;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;

public class SignedParamsProvider extends KrnHub {
    @Override
    @NonNull
    public Map<String, String> getCommonParams(Request request) {
        Object applyOneRefs = PatchProxy.applyOneRefs(request, this, SignedParamsProvider.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Map) applyOneRefs;
        }
        // A fresh map on each call, so a login or logout between requests is picked up.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("passToken", QCurrentUser.ME.getPassToken());
        hashMap.put("userId", QCurrentUser.ME.getId());
        hashMap.put("did", AppEnvironment.deviceId);
        // The key name comes from AppEnvironment, and getSignedHeaderKeys uses the same lookup so
        // the two stay in step.
        hashMap.put(AppEnvironment.getServiceTokenKey(), QCurrentUser.ME.getApiServiceToken());
        return hashMap;
    }

    @Override
    @NonNull
    public Set<String> getSignedHeaderKeys() {
        Object apply = PatchProxy.apply(this, SignedParamsProvider.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Set) apply;
        }
        HashSet<String> hashSet = new HashSet<>();
        hashSet.add(AppEnvironment.getServiceTokenKey());
        return hashSet;
    }
}
