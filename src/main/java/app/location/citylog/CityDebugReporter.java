/*
 * Logs numbered city-logic debug steps as Base64 text through CityLogger and, on the first call
 * that passes both patch checks, also logs one extra step carrying the current GPS city name as
 * JSON.
 */
package app.location.citylog;

import android.util.Base64;

import com.kwai.robust.PatchProxy;

import java.nio.charset.Charset;

import location.CityLocator;

import org.jetbrains.annotations.NotNull;

import app.util3.JsonObjectBuilder;

/**
 * @description 用来记录城市逻辑相关的日志信息
 */
public final class CityDebugReporter {

    public static boolean cityReady = false;

    public static final CityDebugReporter INSTANCE = new CityDebugReporter();

    public final void reportStep(@NotNull String index, @NotNull String msg) {
        if (PatchProxy.applyVoidTwoRefs(index, msg, this, CityDebugReporter.class, "1")) return;

        Charset defCharset = Charset.defaultCharset();
        byte[] bytes = msg.getBytes(defCharset);
        // 2 = Base64.NO_WRAP
        String encodeToString = Base64.encodeToString(bytes, 2);
        // The index and the Base64 text are joined with no separator, so index "1." and msg "abc"
        // log "1.YWJj".
        CityLogger.getInstance().log("LocationCityDebugLog==", index + encodeToString);

        if (PatchProxy.applyVoid(this, CityDebugReporter.class, "3")) return;
        // 城市信息只额外上报一次
        if (cityReady) return;
        // Set before the nested reportStep below, so that call stops at the check above instead of
        // recursing again.
        cityReady = true;
        JsonObjectBuilder jsonObjectBuilder = JsonObjectBuilder.create();
        // An empty name is sent when no current city is known.
        jsonObjectBuilder.putString("gpsCity", CityLocator.getCurrentCity() != null ? CityLocator.getCurrentCity().mCityName : "");
        String json = jsonObjectBuilder.toJson();
        reportStep("5.onAbtestConfigReady", json);
    }
}
