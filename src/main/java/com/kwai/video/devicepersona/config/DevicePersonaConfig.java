/*
 * Gson-mapped root of the device persona config: one "config" object holding benchmark, hardware
 * and strategy sections, a device-level table kept as raw JSON text, and a score table. The no-arg
 * constructor starts with an empty Config, yet every accessor still checks for a null config
 * before reading it. Levels are parsed from the stored text on each request, and scores are picked
 * by a fixed set of names. Failures come back as null or -1 instead of exceptions.
 */
package com.kwai.video.devicepersona.config;

import android.text.TextUtils;

import com.kwai.video.devicepersona.DevicePersonaLog;
import com.kwai.video.devicepersona.benchmark.DPBenchmarkConfigs;
import com.kwai.video.devicepersona.hardware.HardwareConfigs;
import com.kwai.video.devicepersona.strategy.DeviceStrategyConfigs;
import com.kwai.video.devicepersona.util.DeviceScoreConfig;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicePersonaConfig {

    public static class Config {
        @SerializedName("benchmarkConfigs")
        public DPBenchmarkConfigs dpBenchmarkConfigs;

        @SerializedName("hardwareConfigs")
        public HardwareConfigs hardwareConfigs;

        @SerializedName("deviceStrategyConfigs")
        public DeviceStrategyConfigs deviceStrategyConfigs;

        /**
         * Raw JSON text mapping scene keys to integer levels, for example {"edit":2}. It is kept
         * as a string and parsed by getDeviceLevel on each call.
         */
        @SerializedName("deviceLevels")
        public String deviceLevels;

        @SerializedName("deviceScores")
        public DeviceScoreConfig deviceScores;
    }

    @SerializedName("config")
    public Config config;

    public DevicePersonaConfig() {
        config = new Config();
    }

    public DPBenchmarkConfigs getBenchmarkConfigs() {
        return config == null ? null : config.dpBenchmarkConfigs;
    }
    public HardwareConfigs getHardwareConfigs() {
        return config == null ? null : config.hardwareConfigs;
    }

    public DeviceStrategyConfigs getDeviceStrategyConfigs() {
        if (config == null) {
            DevicePersonaLog.e("DevicePersonaConfig", "config is null");
            return null;
        }
        return config.deviceStrategyConfigs;
    }

    /**
     * Returns null only when config is null. serializeNulls keeps null fields of the strategy
     * block as JSON nulls instead of dropping them, and a null block becomes the text "null".
     */
    public String getDeviceStrategyConfigsToJson() {
        if (config == null) {
            return null;
        }
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        return builder.create().toJson(config.deviceStrategyConfigs);
    }

    /**
     * Returns -1 for an empty key, a missing config or level table, a key absent from the table,
     * or a value getInt cannot turn into an int. With deviceLevels {"edit":2}, the key "edit"
     * yields 2 and "live" yields -1.
     */
    public int getDeviceLevel(String sceneKey) {
        int level = -1;
        if (TextUtils.isEmpty(sceneKey)) {
            DevicePersonaLog.e("DevicePersonaConfig", "getDeviceLevel sceneKey empty");
            return level;
        }
        if (config == null) {
            DevicePersonaLog.e("DevicePersonaConfig", "getDeviceLevel config null");
            return level;
        }
        if (TextUtils.isEmpty(config.deviceLevels)) {
            DevicePersonaLog.e("DevicePersonaConfig", "getDeviceLevel deviceLevels empty");
            return level;
        }

        JSONObject root;
        try {
            // Malformed text throws JSONException here, which the catch below turns into -1.
            root = new JSONObject(config.deviceLevels);
            if (root.has(sceneKey)) {
                DevicePersonaLog.d("DevicePersonaConfig", "getDeviceLevel success: " + root);
                level = root.getInt(sceneKey);
            } else {
                DevicePersonaLog.d("DevicePersonaConfig", "getDeviceLevel no value for the scene key: " + sceneKey + " deviceLevels:" + root);
            }
        } catch (JSONException e) {
            DevicePersonaLog.e("DevicePersonaConfig", "getDeviceLevel error, json string: " + config.deviceLevels + " error: " + e);
            level = -1;
        }
        return level;
    }

    /**
     * Maps a fixed set of score names onto DeviceScoreConfig fields. It returns null when config
     * or the score table is missing or the key is empty, and the boxed Integer -1 for an
     * unrecognized key, so callers must check for both.
     */
    public Object getDeviceScore(String sceneKey) {
        if (config == null) {
            DevicePersonaLog.e("DevicePersonaConfig", "config is null");
            return null;
        }
        if (config.deviceScores == null || TextUtils.isEmpty(sceneKey)) {
            DevicePersonaLog.e("DevicePersonaConfig", "config.deviceScores is null or name is empty");
            return null;
        }
        // String switch matching uses equals, so keys are case-sensitive. The empty and null key
        // was rejected above, which matters because switching on a null String throws
        // NullPointerException.
        switch (sceneKey) {
            case "general_score":
                return config.deviceScores.general_score;
            case "cpu_kuaishou_score":
                return config.deviceScores.cpu_kuaishou_score;
            case "cpu_standard_score":
                return config.deviceScores.cpu_standard_score;
            case "memory_kuaishou_score":
                return config.deviceScores.memory_kuaishou_score;
            case "gpu_kuaishou_score":
                return config.deviceScores.gpu_kuaishou_score;
            case "gpu_standard_score":
                return config.deviceScores.gpu_standard_score;
            case "io_kuaishou_score":
                return config.deviceScores.io_kuaishou_score;
            case "hardware_score":
                return config.deviceScores.hardware_score;
            case "cpu_face_magic":
                return config.deviceScores.cpu_face_magic;
            case "cpu_board":
                return config.deviceScores.cpu_board;
            case "face_beauty_clarity":
                return config.deviceScores.face_beauty_clarity;
            case "cpu_gaussianblur":
                return config.deviceScores.cpu_guassianblur;
            case "gpu_face_beauty":
                return config.deviceScores.gpu_face_beauty;
            case "screen_resolution":
                return config.deviceScores.screen_resolution;
            default:
                return -1;
        }
    }
}
