package com.kwai.video.devicepersona.config;

import android.content.Context;

import com.google.gson.Gson;
import com.kwai.video.devicepersona.DevicePersonaLog;
import com.kwai.video.devicepersona.benchmark.DPBenchmarkConfigs;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * A benchmark config put on the device by hand, for testers: devicepersona_config.json in the
 * app's external files folder.
 */
public final class SdCardConfigReader {
    public static final String FILE_NAME = "devicepersona_config.json";

    private SdCardConfigReader() {
    }

    /** The config in the file; null without a context, a file or a readable config. */
    public static DPBenchmarkConfigs readDevicePersonaConfigFromSdCard(Context context) {
        if (context == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(null);
        File file = dir == null ? null : new File(dir, FILE_NAME);
        if (file == null || !file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, DPBenchmarkConfigs.class);
        } catch (Exception e) {
            DevicePersonaLog.e("SdCardConfigReader", "read " + file + " failed", e);
            return null;
        }
    }
}
