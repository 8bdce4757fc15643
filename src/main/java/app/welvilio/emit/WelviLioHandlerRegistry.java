/*
 * Maps each dimension string to a handler instance in a static HashMap, filled once when the class
 * loads, and routes JSON emits to those handlers. fans_group_task and fans_group_rights both map
 * to a WelviLioTaskHandler, which tells them apart by mDimension. dispatchKoiEmitData parses the
 * wrapper, decodes EmitData, looks up the handler and calls only its onEmit.
 */
package app.welvilio.emit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import log.FansGroupLogger;
import model.EmitData;

public final class WelviLioHandlerRegistry {
    @NotNull
    public static final WelviLioHandlerRegistry INSTANCE = new WelviLioHandlerRegistry();
    @NotNull
    public static final Map<String, WelviLioEmitHandler> handlers = new HashMap<>();

    static {
        handlers.put("create_chat_group", new CreateWelviLioEmitHandler());
        handlers.put("change_fans_group_name", new EditWelviLioNameHandler());
        handlers.put("give_red_pack", new DismissCallbackAction());
        handlers.put("show_my_fans_group_banner_v2", new WelviLioJoinAction());
        handlers.put("fans_group_task", new WelviLioTaskHandler());
        handlers.put("fans_group_rights", new WelviLioTaskHandler());
        handlers.put("close_fans_group", new DismissEmitHandler());
        handlers.put("to_fans_group_intro", new FansRuleAction());
        handlers.put("open_half_webview", new OpenHalfWebviewHandler());
        handlers.put("open_live_webview", new PostEventAction());
        handlers.put("router_jump", new BrowserOpenAction());
        handlers.put("change_light_status", new LightEmitHandler());
        handlers.put("update_fans_group_status", new RxBusNotifyAction());
        handlers.put("exit_super_fans_group", new ExitSuperWelviLioHandler());
    }

    /**
     * The social bridge's dispatchKoiEmitData, which fans-group pages call: params is
     * {"emitData": "<EmitData as JSON>"}. The emit goes to the handler of its dimension; an unknown
     * dimension is only logged.
     */
    public static void dispatchKoiEmitData(String params) {
        Gson gson = new Gson();
        // Gson returns null for null or empty input, which leads to an early return. Malformed
        // JSON throws out of this method.
        JsonObject json = gson.fromJson(params, JsonObject.class);
        JsonElement data = json != null ? json.get("emitData") : null;
        // The field may be a JSON string that holds encoded JSON, which is parsed a second time,
        // or an inline object, which is parsed directly. A missing or JSON-null field gives null.
        EmitData emitData = data == null || data.isJsonNull() ? null
                : data.isJsonPrimitive() ? gson.fromJson(data.getAsString(), EmitData.class) : gson.fromJson(data, EmitData.class);
        if (emitData == null) {
            return;
        }
        WelviLioEmitHandler handler = handlers.get(emitData.mDimension);
        if (handler == null) {
            // The message is passed as a supplier rather than as a built string.
            FansGroupLogger.log("WelviLioHandlerRegistry", new DimensionMessageSupplier(emitData));
            return;
        }
        try {
            // Only the encoding exception from URL building is caught and logged; runtime
            // exceptions from a handler reach the caller.
            handler.onEmit(emitData);
        } catch (java.io.UnsupportedEncodingException e) {
            com.velbeno.utility.Log.e("WelviLioHandlerRegistry", "emit " + emitData.mDimension, e);
        }
    }
}
