/*
 * Exposes file-system operations on string paths to its callers. They cover resolving the app's
 * files directory, unzipping, deleting, copying, moving and creating directories. Each method
 * first lets PatchProxy supply a result, then does its work through FileCacheSizer or ZipUtils.
 * Copy, move and mkdirs turn any Throwable into a false result after a level-2 log entry. Unzip
 * logs and then rethrows, so its caller sees the failure. getBundleRootDir has no path to return
 * on this platform and throws unless PatchProxy answers.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskException;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import util.files.FileCacheSizer;

import java.io.File;

import ksk.loader.KskGlobals;

import org.jetbrains.annotations.NotNull;

import ziputil.ZipUtils;

/**
 * 文件操作服务
 */
@Keep
public final class KskFileService {

  /**
   * 文档根目录，即 [Context.getFilesDir] 的绝对路径。
   */
  @NotNull
  public final String getDocumentRootDir() {
    Object result = PatchProxy.apply(this, KskFileService.class, "6");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }

    File filesDir = KskGlobals.getContext().getFilesDir();
    // No files directory is created or checked here; the absolute path is returned exactly as the
    // Context reports it.
    return filesDir.getAbsolutePath();
  }

  /**
   * 主 Bundle 的解压目录。
   *
   * 注意，Android 端不应调用此方法。
   */
  @NotNull
  public final String getBundleRootDir() {
    Object result = PatchProxy.apply(this, KskFileService.class, "7");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }

    // Reached whenever PatchProxy supplies no value, so an Android caller gets a KskException
    // rather than a directory path.
    throw new KskException(0, 0, "getBundleRootDir should not be called from Android", 3, null);
  }

  public final void unzip(@NotNull String srcPath, @NotNull String dstPath) {
    if (PatchProxy.applyVoidTwoRefs(srcPath, dstPath, this, KskFileService.class, "1")) {
      return;
    }
    try {
      ZipUtils.INSTANCE.unzip(new File(srcPath), new File(dstPath));
    } catch (Throwable error) {
      KskGlobals.getConfigStore().log(2, "unzip " + srcPath + " to " + dstPath + " failed, error: " + error);
      // Rethrown after logging, so a failed unzip, unlike the other operations here, propagates to
      // the caller instead of becoming false.
      throw error;
    }
  }

  public final boolean deleteFile(@NotNull String path) {
    Object result = PatchProxy.applyOneRefs(path, this, KskFileService.class, "2");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    // Logged at level 1 before deleting, so the entry is written whether or not the deletion
    // succeeds; the boolean comes straight from FileCacheSizer.delete.
    KskGlobals.getConfigStore().log(1, "deleteFile " + path);
    return FileCacheSizer.delete(new File(path));
  }

  public final boolean copyFile(@NotNull String srcPath, @NotNull String dstPath) {
    Object result = PatchProxy.applyTwoRefs(srcPath, dstPath, this, KskFileService.class, "3");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    boolean success = true;
    try {
      File src = new File(srcPath);
      File dst = new File(dstPath);
      // The source's type picks the helper. A directory goes to copyDirectory; anything else,
      // including a path that does not exist, goes to copyFile.
      if (src.isDirectory()) {
        FileCacheSizer.copyDirectory(src, dst);
      } else {
        FileCacheSizer.copyFile(src, dst);
      }
    } catch (Throwable error) {
        success = false;
        KskGlobals.getConfigStore().log(2, "copy " + srcPath + " to " + dstPath + " failed, error: " + error);
    }
    return success;
  }

  public final boolean moveFile(@NotNull String srcPath, @NotNull String dstPath) {
    Object result = PatchProxy.applyTwoRefs(srcPath, dstPath, this, KskFileService.class, "4");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }

    boolean success = true;
    try {
      FileCacheSizer.moveFile(new File(srcPath), new File(dstPath));
    } catch (Throwable error) {
        success = false;
        KskGlobals.getConfigStore().log(2, "move " + srcPath + " to " + dstPath + " failed, error: " + error);
    }
    return success;
  }

  public final boolean mkDirs(@NotNull String path) {
    Object result = PatchProxy.applyOneRefs(path, this, KskFileService.class, "5");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    boolean success = true;
    try {
      // Any Throwable from FileCacheSizer.mkdirs becomes false; if the call returns normally, the
      // result is true.
      FileCacheSizer.mkdirs(new File(path));
    } catch (Throwable error) {
      success = false;
      KskGlobals.getConfigStore().log(2, "mkdirs for " + path + " failed, error: " + error);
    }
    return success;
  }
}
