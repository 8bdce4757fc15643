/*
 * Returns the size in bytes of the app's current ART profile file at
 * /data/misc/profiles/cur/0/<package name>/primary.prof, or 0 when no size can be read.
 */
package dex2oat;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import env.AppEnvironment;

/**
 * @brief 性能 Profile 文件阅读器，当前只读取文件大小
 */
public final class ArtProfileReader {
    /**
     * 单例
     */
    @NotNull
    public static final ArtProfileReader instance = new ArtProfileReader();

    /**
     * 获取当前收集的 Profile 文件大小
     */
    public final long getProfileSize() {

        Object proxy = PatchProxy.apply(this, ArtProfileReader.class, "2");
        if (proxy != PatchProxyResult.class) {
            return ((Number) proxy).longValue();
        }

        long length = 0;
        try {
            File dir = new File("/data/misc/profiles/cur/0");
            File file = new File(dir, AppEnvironment.packageName);
            File profile = new File(file, "primary.prof");
            // File.length() already gives 0 for a missing or unreadable file. The catch also
            // covers a null package name, for which the File constructor throws.
            length = profile.length();
        } catch (Throwable unused) {
        }
        return length;
    }
}
