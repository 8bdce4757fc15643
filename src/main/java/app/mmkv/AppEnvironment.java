package app.mmkv;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;

/**
 * <p>
 * 运行环境。
 * <p>
 * 由外部提供 mmkv 所需的环境相关内容。
 */
public class AppEnvironment {

    /**
     * environment must be assigned before MmkvPreferences is first touched. Its static initializer
     * calls getContext and, through MmkvLibLoader, loadLibrary. getCacheDir must hold the
     * "<name>.xml" files compared during import.
     */
    public interface Provider2 {

        /**
         * 获取 sp 文件所在的缓存路径
         *
         * @return 文件对象
         */
        File getCacheDir();

        /**
         * 获取当前进程的 processName
         *
         * @return 进程名称
         */
        String getProcessName();

        /**
         * 创建 Gson 对象，转储 Json 用
         *
         * @return Gson 对象
         */
        Gson getGson();

        /**
         * 默认文件名
         *
         * @return 文件名
         */
        String getDefaultFileName();

        /**
         * MMKV 加密算法使用的安全密钥
         *
         * @return 密钥字符串
         */
        String getSecureKey(String fileName);

        /**
         * 获取上下文对象
         *
         * @return 上下文对象
         */
        Context getContext();

        /**
         * 加载 C++ 库，mmkv 的底层库
         *
         * @param libName 库名称
         */
        void loadLibrary(String libName);
    }

    /**
     * 环境对象
     */
    public static Provider2 environment;
}
