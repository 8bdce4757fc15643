/*
 * Provides file helpers: it checks for a startup marker under the app's external files directory,
 * returns a subdirectory of the external cache directory (creating it when missing), and copies
 * one file to another without overwriting. The first two wrap their work in a kotlin Result, so an
 * exception becomes a fallback value (false or null) instead of propagating. The copy prints
 * exceptions and drops them. Each helper can be replaced by a PatchProxy hook.
 */
package dex2oat;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import core.ResultCompat;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import appconfig.AppContextHolder;

import org.apache.commons.io.FileUtils;

/**
 * @brief Dex2Oat 相关的文件操作方法
 */
public final class DexFileUtils {
    /**
     * 单例
     */
    @NotNull
    public static final DexFileUtils instance = new DexFileUtils();

    /**
     *
     * @brief 检查指定 ID 的启动标记文件是否存在
     *
     * @param name Profile ID
     * @return 标记文件是否存在，出错时返回 false
     */
    @JvmStatic
    public static final boolean hasStartupMarker(@NotNull String name) {
        Object proxy = PatchProxy.applyOneRefs(name, null, DexFileUtils.class, "1");
        if (proxy != PatchProxyResult.class) {
            return (Boolean) proxy;
        }
        Intrinsics.checkNotNullParameter(name, "name");
        Object result;
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            // The marker path is <external files dir>/performance/startup/<name>. If
            // getExternalFilesDir returns null, File treats the path as relative.
            result = ResultCompat.constructor_impl(new File(AppContextHolder.context.getExternalFilesDir(null), "performance/startup/" + name).exists());
        } catch (Throwable error) {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            result = ResultCompat.constructor_impl(ResultKt.createFailure(error));
        }
        Boolean fallback = Boolean.FALSE;
        // A failed Result maps to false, so an exception and a missing marker look the same to
        // callers.
        return (Boolean) (ResultCompat.isFailure_impl(result) ? fallback : result);
    }

    /**
     * @brief 获取缓存目录下的子目录，不存在时创建
     *
     * @param child_dir 子目录名
     * @return 子目录，出错时返回 null
     */
    @JvmStatic
    @Nullable
    public static final File getCacheSubDir(@NotNull String child_dir) {
        Object fallback = null;
        Object proxy = PatchProxy.applyOneRefs(child_dir, null, DexFileUtils.class, "2");
        if (proxy != PatchProxyResult.class) {
            return (File) proxy;
        }
        Intrinsics.checkNotNullParameter(child_dir, "childDir");
        Object result;
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            File dir = new File(AppContextHolder.context.getExternalCacheDir(), child_dir);
            // The File is returned whether or not mkdirs succeeds, so a non-null result does not
            // prove the directory exists.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            result = ResultCompat.constructor_impl(dir);
        } catch (Throwable error) {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            result = ResultCompat.constructor_impl(ResultKt.createFailure(error));
        }
        // A failed Result gives null instead of an exception.
        return (File) (!ResultCompat.isFailure_impl(result) ? result : fallback);
    }

    /**
     * 将 File src 的内容拷贝到 File dst 中，src 不存在或 dst 已存在时不拷贝
     */
    @JvmStatic
    public static final void copyFile(@NotNull File scr, @NotNull File dst) {
        if (PatchProxy.applyVoidTwoRefs(scr, dst, null, DexFileUtils.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(scr, "scr");
        Intrinsics.checkNotNullParameter(dst, "dst");

        try {
            // The copy runs only when scr exists and dst does not, so an existing destination is
            // never overwritten.
            if (!scr.exists()) {
                scr.getCanonicalPath();
                return;
            }
            if (dst.exists()) {
                dst.getCanonicalPath();
                return;
            }
            scr.getAbsolutePath();
            long kb = scr.length() / 1000;

            // Commons IO copies the contents and creates any missing parent directories of dst; an
            // IOException lands in the catch and is printed.
            FileUtils.copyFile(scr, dst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
