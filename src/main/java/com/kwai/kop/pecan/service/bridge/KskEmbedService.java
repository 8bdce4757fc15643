/*
 * Wraps another EmbedService and adds extraction of files bundled in the app's assets. Listing of
 * assets is forwarded to the delegate. extractEmbedFiles picks one of two extraction routes: 7-zip
 * content is streamed from the assets into ZipUtils.extract, and other content is copied to a
 * single destination file. Both routes catch every Throwable, log it at level 2 through the global
 * config store and report the outcome as a boolean instead of throwing. Every method except the
 * constructor first asks PatchProxy, and returns its value whenever that value is not the
 * PatchProxyResult.class marker.
 */
package com.kwai.kop.pecan.service.bridge;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.plugin.dva.split.SplitAssetHelper;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import embed.PatchFlags;

import util.files.FileCacheSizer;

import ioutil.IoUtil;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import ksk.loader.KskGlobals;

import org.jetbrains.annotations.NotNull;

import ksk.service.EmbedService;

import ziputil.ZipUtils;

/**
 * 内置资源服务，负责列出和解压内置文件
 */
@Keep
public final class KskEmbedService implements EmbedService {

  /**
   * Receives the getEmbedAssets calls that PatchProxy does not answer; the extraction methods
   * never use it.
   */
  public final EmbedService delegate;

  public KskEmbedService(@NotNull EmbedService service) {
    this.delegate = service;
  }

  @NotNull
  @Override
  public List<KskAsset> getEmbedAssets(@NotNull String bizType) {
    Object result = PatchProxy.applyOneRefs(bizType, this, KskEmbedService.class, "4");
    if (result != PatchProxyResult.class) {
      return (List<KskAsset>) result;
    }
    return delegate.getEmbedAssets(bizType);
  }

  public final boolean extractEmbedFiles(@NotNull String embedPath, @NotNull String destPath, boolean is7Zip) {
    Object result = PatchProxy.applyObjectObjectBoolean(KskEmbedService.class, "1", this, embedPath, destPath, is7Zip);
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    // Only is7Zip selects the route. For example, true sends embedPath to extractEmbed7ZipFiles,
    // and false copies it as one file to destPath.
    return is7Zip ? extractEmbed7ZipFiles(embedPath, destPath) : extractEmbedGeneralFiles(embedPath, destPath);
  }

  public final boolean extractEmbed7ZipFiles(String embedPath, String destPath) {
    Object result = PatchProxy.applyTwoRefs(embedPath, destPath, this, KskEmbedService.class, "2");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    boolean success = true;
    // Declared outside the try so the finally block can close it; it is still null if open throws
    // before the assignment.
    InputStream stream = null;
    try {
      stream = SplitAssetHelper.open(KskGlobals.getContext().getAssets(), embedPath);
      ZipUtils.extract(stream, destPath);
    } catch (Throwable error) {
        success = false;
        // A failure in either opening or extracting lands here, so the log names the asset path,
        // and the caller only sees false.
        KskGlobals.getConfigStore().log(2, "extract embed 7zip file failed: " + embedPath + ", error is " + error);
    } finally {
      IoUtil.closeQuietly(stream);
    }
    return success;
  }

  public final boolean extractEmbedGeneralFiles(String embedPath, String destPath) {
    Object result = PatchProxy.applyTwoRefs(embedPath, destPath, this, KskEmbedService.class, "3");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    File destFile = new File(destPath);
    boolean success = true;
    try {
      Context context = KskGlobals.getContext();
      // 补丁命中时跳过拷贝
      if (!PatchProxy.applyVoidThreeRefs(context, embedPath, destFile, null, PatchFlags.class, "1")) {
        AssetManager assets = context.getAssets();
        // try-with-resources closes the asset stream even when copyToFile throws; that exception
        // then reaches the outer catch.
        try (InputStream stream = SplitAssetHelper.open(assets, embedPath)) {
          FileCacheSizer.copyToFile(stream, destFile);
        }
      }
    } catch (Throwable error) {
        success = false;
        KskGlobals.getConfigStore().log(2, "extract embed file failed: " + embedPath + ", error is " + error);
    }
    return success;
  }
}
