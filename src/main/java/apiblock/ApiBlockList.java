/*
 * Checks a bridge method against a remotely switched block list, which is read afresh on each
 * call.
 */
package apiblock;

import com.google.gson.reflect.TypeToken;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.List;

/**
 * Bridge methods switched off remotely: switch jsBridgeApiBlockList lists them as
 * "namespace.name".
 */
public final class ApiBlockList {
    private ApiBlockList() {
    }

    public static boolean isBlocked(String namespace, String name) {
        List<String> blocked = SwitchConfigManager.getInstance().getValue("jsBridgeApiBlockList",
                new TypeToken<List<String>>() {}.getType(), null);
        // A missing list blocks nothing; matching is exact on the joined string, so "ui" and
        // "toast" need the entry "ui.toast".
        return blocked != null && blocked.contains(namespace + "." + name);
    }
}
