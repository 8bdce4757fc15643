/*
 * Static fallbacks that take a ShareHandler as the first argument. isAvailable always returns
 * false, and shareFailed passes code 404 to a non-null listener and does nothing for null.
 */
package share.core;

import android.app.Activity;
import android.content.Context;

import app.share.callback.LinkShareListener;

/**
 * ShareHandler 的默认实现
 */
public final class NoopShareHandler {

  public static boolean isAvailable(ShareHandler handler, Context context) {
    return false;
  }

  public static void shareFailed(ShareHandler handler, Activity activity, String resourceId, LinkShareListener shareCallback) {
    if (shareCallback != null) {
      shareCallback.onFailed(404);
    }
  }
}
