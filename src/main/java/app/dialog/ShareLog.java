/*
 * Sends share-related log entries to the logger under the "share_sdk" category. Plain messages go
 * under a fixed tag with level value 4. Exceptions go under a tag the caller supplies, with level
 * value 16 and the Throwable attached.
 */
package app.dialog;

import com.kwai.logger.KwaiLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

public final class ShareLog {
  /**
   * A single shared instance; both log methods are static, so this object holds no state.
   */
  @NotNull
  public static final ShareLog instance = new ShareLog();

  @JvmStatic
  @JvmOverloads
  public static final void logMessage(@NotNull String msg) {
    KwaiLog.log(KwaiLog.buildLog("share_sdk", 4, "ShareSDK_ZZ", msg));
  }

  @JvmStatic
  @JvmOverloads
  public static final void logException(@NotNull String tag, @NotNull String msg, @Nullable Throwable e) {
    KwaiLog.log(KwaiLog.buildThrowableLog("share_sdk", 16, tag, msg, e));
  }
}
