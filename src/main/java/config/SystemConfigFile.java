/*
 * Removes a setting in two places. It clears the JVM system property with that key, then deletes
 * the file named by the key under .SystemConfig at the external storage root when storage
 * permission is granted. It returns "" when that file existed and was deleted. It returns null
 * when the file is missing, cannot be deleted, permission is absent or an exception occurs.
 */
package config;

import android.os.Environment;

import java.io.File;

import util.StringUtils;

/**
 * @brief 修改系统配置文件，当前只提供删除方案
 */
public final class SystemConfigFile {
    /**
     * @brief 从系统配置文件中删除某一项
     *
     * @param key 键名
     * @return 如果删除成功，则返回空字符串，否则返回 null
     */
    public static String removeConfigFile(String key) {
        try {
            // A failure clearing the property, such as the NullPointerException for a null key, is
            // ignored so the file step still runs.
            System.clearProperty(key);
        } catch (Throwable ignored) {
        }
        if (StringUtils.isBlank("")) {
            String filePath = ".SystemConfig" + File.separator + key;
            try {
                if (StoragePermissions.isGranted()) {
                    String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
                    File dst = new File(rootDir, filePath);
                    if (dst.exists()) {
                        if (dst.delete()) {
                            // An empty string means an existing file was found and deleted.
                            return "";
                        }
                    }
                }
            } catch (Exception error) {
                return null;
            }
            return null;
        }
        return "";
    }
}
