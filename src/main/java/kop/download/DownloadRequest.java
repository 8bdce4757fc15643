/*
 * Immutable description of one download: the business type and bundle it belongs to, candidate
 * URLs, destination file, retry count, priority and an extra info string. The only constructor
 * takes a bit mask that swaps the last three arguments for defaults, so callers pass placeholder
 * values for any field whose bit is set.
 */
package kop.download;

import com.kwai.kop.model.KopDownloadPriority;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DownloadRequest {
  @NotNull public final String bizType;

  @NotNull public final String bundleId;

  @NotNull public final List<String> urls;

  @NotNull public final File destFile;

  public final int retryCount;

  @NotNull public final KopDownloadPriority downloadPriority;

  @NotNull public final String extraInfo;

  @NotNull
  public final String getBizType() {
    return this.bizType;
  }

  @NotNull
  public final String getBundleId() {
    return this.bundleId;
  }

  @NotNull
  public final File getDestFile() {
    return this.destFile;
  }

  @NotNull
  public final KopDownloadPriority getDownloadPriority() {
    return this.downloadPriority;
  }

  @NotNull
  public final String getExtraInfo() {
    return this.extraInfo;
  }

  /**
   * The urls list is stored by reference, not copied, so later changes to the caller's list show
   * through this request.
   */
  public DownloadRequest(
      @NotNull String bizType,
      @NotNull String bundleId,
      @NotNull List urls,
      @NotNull File destFile,
      int retryCount,
      KopDownloadPriority downloadPriority,
      String extraInfo,
      int defaultsMask,
      DefaultConstructorMarker marker) {
    // Set bits in defaultsMask select the default values
    if ((defaultsMask & 0x10) != 0) {
      // Example: mask 0x30 sets retryCount to 3 and priority to HIGH while keeping the passed
      // extraInfo; bits below 0x10 change nothing here.
      retryCount = 3;
    }
    if ((defaultsMask & 0x20) != 0) {
      downloadPriority = KopDownloadPriority.HIGH;
    }
    if ((defaultsMask & 0x40) != 0) {
      extraInfo = "";
    }
    this.bizType = bizType;
    this.bundleId = bundleId;
    this.urls = urls;
    this.destFile = destFile;
    this.retryCount = retryCount;
    this.downloadPriority = downloadPriority;
    this.extraInfo = extraInfo;
  }
}
