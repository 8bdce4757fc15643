package app.mmkv;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.Map;

/**
 * <p>
 * 提供 MMKV 库加载器，使用 AppEnvironment 提供的方式来加载 mmkv 库
 */
public final class MmkvLibLoader implements MMKV.LibLoader {

    /**
     * The one loader passed to MMKV.initialize by MmkvPreferences.initMmkv.
     */
    public static final MmkvLibLoader INSTANCE = new MmkvLibLoader();

    @Override
    public final void loadLibrary(String libName) {
        // 读取该字段以确保 MmkvPreferences 已完成类初始化
        Map<String, SharedPreferences> cache = MmkvPreferences.preferencesCache;
        // AppEnvironment.environment must be set before MMKV initializes, or this call throws.
        AppEnvironment.environment.loadLibrary(libName);
    }
}
