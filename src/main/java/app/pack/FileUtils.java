/*
 * Provides two file helpers that accept null and report problems as false instead of throwing.
 * existsSafely checks existence. deleteSafely uses it as a guard, then removes a regular file with
 * File.delete or a directory tree with FilesKt.deleteRecursively. Both return a PatchProxy result
 * in place of their own when one is supplied.
 */
package app.pack;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.File;

import kotlin.io.FilesKt;

import org.jetbrains.annotations.Nullable;

public final class FileUtils {
    public static final boolean existsSafely(@Nullable File file) {
        Object applyOneRefs = PatchProxy.applyOneRefs(file, null, FileUtils.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        try {
            // A null file yields false. Any Throwable from exists(), such as a SecurityException,
            // is caught and also yields false.
            return (file != null ? file.exists() : false) ? true : false;
        } catch (Throwable unused) {
            return false;
        }
    }

    public static final boolean deleteSafely(@Nullable File file) {
        Object applyOneRefs = PatchProxy.applyOneRefs(file, null, FileUtils.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (file != null) {
            if (existsSafely(file)) {
                if (file.isFile()) {
                    try {
                        if (file.delete()) {
                            return true;
                        }
                        return false;
                    } catch (Throwable unused) {
                        return false;
                    }
                } else if (!file.isDirectory()) {
                    return false;
                } else {
                    // Directories go to FilesKt.deleteRecursively, and any Throwable from it becomes false.
                    try {
                        return FilesKt.deleteRecursively(file);
                    } catch (Throwable unused2) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
