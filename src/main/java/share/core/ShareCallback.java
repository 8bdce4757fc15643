package share.core;

import android.app.Activity;

import app.share.callback.UrlShareListener;

/**
 * 分享动作的回调
 */
public interface ShareCallback {

  /**
   * 分享一个 URL 的内容
   *
   * @param activity 宿主的 activity 对象
   * @param url      进行分享的 URL
   * @param callback 回调
   */
  void shareWithCallback(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull String url, UrlShareListener callback);
}
