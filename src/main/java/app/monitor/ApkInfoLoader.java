/*
 * Reads the bundled apk.json asset through SplitAssetHelper and parses it with Gson into an
 * ApkInfo, as a no-argument function that MonitorConfig wraps in its lazy apkInfo value; any
 * failure yields null.
 */
package app.monitor;

import apk.ApkInfo;

import com.google.gson.Gson;
import com.kwai.plugin.dva.split.SplitAssetHelper;

import java.io.InputStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import org.jetbrains.annotations.Nullable;

public final class ApkInfoLoader extends Lambda<ApkInfo> implements Function0<ApkInfo> {
    public static final ApkInfoLoader INSTANCE = new ApkInfoLoader();

    public ApkInfoLoader() {
        super(0);
    }

    @Override
    @Nullable
    public final ApkInfo invoke() {
        String tag = "jdoe";
        try (InputStream open = SplitAssetHelper.open(MonitorManager.getApplication().getAssets(), "apk.json")) {
            byte[] bytes = new byte[open.available()];
            open.read(bytes);
            // The bytes are decoded as UTF-8 before Gson maps the JSON onto ApkInfo's fields.
            return new Gson().fromJson(new String(bytes, Charsets.UTF_8), ApkInfo.class);
        } catch (Throwable throwable) {
            StringBuilder builder = new StringBuilder();
            builder.append("get apk.json FAIL: ");
            builder.append(throwable);
            MonitorLogger.error(tag, builder.toString());
            return null;
        }
    }
}
