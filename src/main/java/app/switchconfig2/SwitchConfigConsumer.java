/*
 * Applies a successful app-support switch response to the SDK switch manager. It keeps the user id
 * captured when the request started and drops the result if the signed-in user has changed by the
 * time it arrives. Otherwise it unwraps data, then its JSON config, then the nested config object,
 * and passes that object on at LOW priority.
 */
package app.switchconfig2;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.velbeno.utility.Log;

import app.config.switches.SwitchConfigPojo;
import util.StringUtils;

public final class SwitchConfigConsumer<T> implements io.reactivex.functions.Consumer {

    /**
     * Id of the user the fetch was started for, compared with the current user when the result
     * arrives.
     */
    public final String userId;

    public SwitchConfigConsumer(String userId) {
        this.userId = userId;
    }

    @Override
    public void accept(Object o) {
        SwitchDataResponse response = (SwitchDataResponse) o;
        if (PatchProxy.applyVoidOneRefs(response, this, SwitchConfigConsumer.class, "1")) {
            return;
        }

        Log.d("LLSwitchConfigManager", "success  " + (response.getData() == null ? null : response.getData().getConfig()));
        if (StringUtils.isEqual(QCurrentUser.ME.getId(), this.userId)) {
            SwitchConfigPojo llSwitchConfigPojo = response.getData();
            if (llSwitchConfigPojo != null) {
                com.google.gson.JsonElement configElement = llSwitchConfigPojo.getConfig();
                if (configElement != null) {
                    configElement.getAsJsonObject();

                    // The config element must be a JSON object, or getAsJsonObject throws
                    // IllegalStateException; a missing nested config member makes the update a
                    // no-op.
                    if (configElement.getAsJsonObject().get("config") != null) {
                        com.kwai.sdk.switchconfig.SwitchConfigManager switchConfigManager = com.kwai.sdk.switchconfig.SwitchConfigManager.getInstance();
                        com.google.gson.JsonElement jsonElement = configElement.getAsJsonObject().get("config");
                        switchConfigManager.updateConfigs(jsonElement.getAsJsonObject(), ConfigPriority.LOW);
                    }
                }
            }
        }
    }
}
