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
  void shareWithCallback(@f0.a_2 Activity activity, @f0.a_2 String url, UrlShareListener callback);
}
