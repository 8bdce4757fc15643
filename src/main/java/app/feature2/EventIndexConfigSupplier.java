/*
 * Builds the event-field map that FeatureRegistry caches in eventFieldsLazy, which maps each event
 * name to a list of field names. The built-in map is the fallback passed to SwitchConfigManager
 * under eveFeatureCenterBaseEventIndexConfig. EventIndexConfigType supplies the generic Type
 * needed to read the remote value as a map of string lists. Because Kotlin's lazy keeps its first
 * result, this normally runs once, and getEventFields keeps returning that first map.
 */
package app.feature2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

   public final class EventIndexConfigSupplier implements Function0 {
    public static final EventIndexConfigSupplier INSTANCE = new EventIndexConfigSupplier();

    @Override
    public final Object invoke() {

        FeatureRegistry featureRegistry = FeatureRegistry.INSTANCE;
        Object result = PatchProxy.applyWithListener((Object) null, FeatureRegistry.class, "12");
        if (result != PatchProxyResult.class) {
            return (Map) result;
        } else {

            // listOfNotNull drops null entries; with only string literals here every list keeps
            // all its elements, so for example PlayEvent gets two fields and AFKEvent four.
            Map<String, List<String>> defaultValue = MapsKt.mapOf(TuplesKt.to("ShowEvent", CollectionsKt.listOfNotNull(new String[]{"SHOW_page", "SHOW_enter_timestamp", "SHOW_leave_timestamp"})), TuplesKt.to("ClickEvent", CollectionsKt.listOfNotNull(new String[]{"CLICK_page", "CLICK_action", "CLICK_timestamp"})), TuplesKt.to("PlayEvent", CollectionsKt.listOfNotNull(new String[]{"PLAY_page", "PLAY_timestamp"})), TuplesKt.to("PageEvent", CollectionsKt.listOfNotNull(new String[]{"PAGE_page", "PAGE_action", "PAGE_timestamp"})), TuplesKt.to("AFKEvent", CollectionsKt.listOfNotNull(new String[]{"AFK_action", "AFK_timestamp", "AFK_date", "AFK_level"})));



            Map<String, List<String>> Config;


            // defaultValue is handed to getConfig as its fallback, so the map above only takes
            // effect through that call.
            Config = SwitchConfigManager.getInstance().getConfig("eveFeatureCenterBaseEventIndexConfig", (new EventIndexConfigType()).getType(), defaultValue);

            PatchProxy.onMethodExit(FeatureRegistry.class, "12");
            return Config;

        }
    }
}
