/*
 * Applies a successful SwitchConfigService response to the SDK switch manager, but only while the
 * signed-in user still matches the id captured at construction. Here the switches arrive as a JSON
 * string, so they are parsed into a JsonObject and then passed on at LOW priority.
 */
package app.switchconfig2;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.velbeno.utility.Log;

import util.StringUtils;

public final class SwitchConfigJsonConsumer<T> implements io.reactivex.functions.Consumer {

    public final String userId;

    public SwitchConfigJsonConsumer(String userId) {
        this.userId = userId;
    }

    @Override
    public void accept(Object o) {
        SwitchConfigResponse response = (SwitchConfigResponse) o;
        if (PatchProxy.applyVoidOneRefs(response, this, SwitchConfigJsonConsumer.class, "1")) {
            return;
        }

        Log.d("LLSwitchConfigManager", "success  " + (response.getData() == null ? null : response.getData().getSwitches()));
        if (StringUtils.isEqual(QCurrentUser.ME.getId(), this.userId)) {
            SwitchConfig llSwitchConfigPojo = response.getData();
            if (llSwitchConfigPojo != null) {
                String switches = llSwitchConfigPojo.getSwitches();
                if (switches != null) {
                    // Malformed text makes parseString throw, and JSON that is not an object makes
                    // getAsJsonObject throw; for example, the text {"a":true} yields an object
                    // with the single key a.
                    com.google.gson.JsonObject buttonDataPojo = com.google.gson.JsonParser.parseString(switches).getAsJsonObject();
                    com.kwai.sdk.switchconfig.SwitchConfigManager switchConfigManager = com.kwai.sdk.switchconfig.SwitchConfigManager.getInstance();
                    switchConfigManager.updateConfigs(buttonDataPojo, ConfigPriority.LOW);
                }
            }
        }
    }
}
