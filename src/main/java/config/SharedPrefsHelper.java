package config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import preference.EditorCommitter;
import app.util4.PreferencesHelper;

/**
 * @brief 共享参数存取类，当前只简单提供存取方案
 *
 */
public final class SharedPrefsHelper {
    /**
     * 将参数写入共享参数文件中
     *
     * @param context 上下文
     * @param filePath 存储文件名
     * @param data 键名-存储数据映射表
     */
    public static void putStrings(Context context, String filePath, Map<String, String> data) {
        // Every entry goes into one editor and is committed together by a single
        // EditorCommitter.commit.
        SharedPreferences.Editor edit = PreferencesHelper.getSharedPreferences(context, filePath, Context.MODE_PRIVATE).edit();
        // A null editor skips the whole write without any error.
        if (edit != null) {
            for (String key : data.keySet()) {
                edit.putString(key, data.get(key));
            }
            EditorCommitter.commit(edit);
        }
    }

    /**
     * @brief 从共享参数文件中读取参数
     *
     * @param context 上下文
     * @param filePath 存储文件名
     * @param key 键名
     * @param defaultValue 如果不存在，默认值
     * @return 键值
     */
    public static String getString3(Context context, String filePath, String key, String defaultValue) {
        SharedPreferences prefs = PreferencesHelper.getSharedPreferences(context, filePath, Context.MODE_PRIVATE);
        // defaultValue is returned only for an absent key. A non-string value under key makes
        // SharedPreferences throw ClassCastException.
        return prefs.getString(key, defaultValue);
    }
}
