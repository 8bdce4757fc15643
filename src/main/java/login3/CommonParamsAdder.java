/*
 * Runs the default common parameter step, then adds the current user's pass token, user id, device
 * id and service token to the request map.
 */
package login3;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;

import env.AppEnvironment;

import androidx.annotation.NonNull;

import java.util.Map;

import params.DefaultParamsProcessor;

public class CommonParamsAdder extends DefaultParamsProcessor {
    @Override
    public void addCommonParams(@NonNull Map<String, String> map) {
        // When the patch hook reports it handled the call, the rest of the method is skipped.
        if (PatchProxy.applyVoidOneRefs(map, this, CommonParamsAdder.class, "1")) {
            return;
        }
        // Parent params go in first, so these puts overwrite any parent value under the same key.
        super.addCommonParams(map);
        map.put("passToken", QCurrentUser.ME.getPassToken());
        map.put("userId", QCurrentUser.ME.getId());
        map.put("did", AppEnvironment.deviceId);
        map.put(AppEnvironment.getServiceTokenKey(), QCurrentUser.ME.getApiServiceToken());
    }
}
