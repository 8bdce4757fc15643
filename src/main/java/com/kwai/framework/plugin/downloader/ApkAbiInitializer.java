package com.kwai.framework.plugin.downloader;

import android.os.Build;

import kotlin.jvm.functions.Function0;

/** Works out PluginDownloadExtension's APK ABI: the device's preferred ABI, which plugin names carry as a suffix. */
public final class ApkAbiInitializer implements Function0<String> {
    public static final ApkAbiInitializer INSTANCE = new ApkAbiInitializer();

    private ApkAbiInitializer() {
    }

    @Override
    public String invoke() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }
}
