/*
 * Encrypts one string value and writes it to a named SharedPreferences file, in the same steps as
 * ConfigStore.setConfigValue. It locks ConfigWriter.class rather than ConfigStore.class, so its
 * writes are not serialized with ConfigStore's reads and writes.
 */
package config;

import android.content.Context;

import java.util.HashMap;

import crypto.CipherHelper;

import util.StringUtils;

/**
 * @brief 配置文件存储类，基于磁盘实现
 *
 */
public final class ConfigWriter {

    /**
     * @brief 将数据加密后写入磁盘
     *
     * @param ctx 上下文，不能为空
     * @param filePath 存储文件名，不能为空
     * @param key 键名，不能为空
     * @param value 键值
     */
    public static synchronized void saveConfigValue(Context ctx, String filePath, String key, String value) {
        // A blank file name or key, or a null context, makes the call return without writing.
        if (StringUtils.isBlank(filePath) || StringUtils.isBlank(key) || ctx == null) {
            return;
        }
        try {
            String encryptedValue = CipherHelper.encrypt(CipherHelper.getKey(), value);
            HashMap<String, String> entries = new HashMap<>();
            entries.put(key, encryptedValue);
            SharedPrefsHelper.putStrings(ctx, filePath, entries);
        } catch (Throwable ignored) {
        }
    }
}
