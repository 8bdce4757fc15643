/*
 * Reads and writes single string values in a named SharedPreferences file. Values are encrypted
 * with CipherHelper under CipherHelper.getKey() on write and decrypted on read. Both methods lock
 * ConfigStore.class, and both do nothing when the context is null or the file name or key is
 * blank. Errors do not escape: reads return null and failed writes are dropped.
 */
package config;

import android.content.Context;

import java.util.HashMap;

import crypto.CipherHelper;

import util.StringUtils;

/**
 * @brief 基于磁盘共享参数的数据存储类
 *
 */
public class ConfigStore {

    /**
     * @brief 从磁盘中获取数据
     *
     * @param context 上下文，不能为空
     * @param filePath 存储文件名，不能为空
     * @param key 键名，不能为空
     * @return 如果无法处理数据，则直接返回 null
     */
    public static String getConfigValue(Context context, String filePath, String key) {
        synchronized (ConfigStore.class) {
            if (context == null || StringUtils.isBlank(filePath)
                    || StringUtils.isBlank(key)) {
                return null;
            }
            try {
                // Absent, blank and undecryptable values all come back as null, so callers cannot
                // tell them apart.
                String value = SharedPrefsHelper.getString3(context, filePath, key, "");
                if (StringUtils.isBlank(value)) {
                    return null;
                }
                return CipherHelper.decrypt(CipherHelper.getKey(), value);
            } catch (Throwable error) {
                return null;
            }
        }
    }

    /**
     * @brief 将数据加密后写入磁盘
     *
     * @param context 上下文，不能为空
     * @param filePath 磁盘文件，不能为空
     * @param key 键名，不能为空
     * @param value 键值
     */
    public static void setConfigValue(Context context, String filePath, String key, String value) {
        synchronized (ConfigStore.class) {
            if (StringUtils.isBlank(filePath) || StringUtils.isBlank(key)
                    || context == null) {
                return;
            }
            try {
                // If encryption or the write throws, the catch drops the write, so no new value is
                // stored.
                String encryptedValue = CipherHelper.encrypt(CipherHelper.getKey(), value);
                HashMap<String, String> entries = new HashMap<>();
                entries.put(key, encryptedValue);
                SharedPrefsHelper.putStrings(context, filePath, entries);
            } catch (Throwable ignored) {
            }
        }
    }
}
