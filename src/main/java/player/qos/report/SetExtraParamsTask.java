/*
 * Parses a JSON string into the reporter's extraParams, which later ReportVideoStatTask runs read
 * for "params" and "service_name". PatchProxy hook "10" on PlayerStatReporter takes the reporter
 * and the string and can replace the parse. Invalid JSON makes new JSONObject throw JSONException,
 * which leaves invoke unchanged and keeps the earlier extraParams.
 */
package player.qos.report;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class SetExtraParamsTask implements Function0<Unit> {
    public final PlayerStatReporter reporter;
    public final String paramsJson;

    public SetExtraParamsTask(PlayerStatReporter reporter, String paramsJson) {
        this.reporter = reporter;
        this.paramsJson = paramsJson;
    }

    @Override
    public Unit invoke() {
        try {
            String paramsJson = this.paramsJson;
            Object patchedResult = PatchProxy.applyTwoRefsWithListener(
                    this.reporter, paramsJson, null, PlayerStatReporter.class, "10");

            if (patchedResult != PatchProxyResult.class) {
                return (Unit) patchedResult;
            }
            // The whole object is replaced, not merged, so keys from an earlier call that are
            // missing from this string are gone.
            this.reporter.extraParams = new JSONObject(paramsJson);
            Unit unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(PlayerStatReporter.class, "10");
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
