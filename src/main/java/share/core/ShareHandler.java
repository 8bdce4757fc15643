package share.core;

import android.app.Activity;
import android.content.Context;

import app.share.callback.LinkShareListener;
import app.share.callback.ShareResultListener;
import app.share.info.ShareInfo;

/**
 * 分享功能处理接口
 */
public interface ShareHandler {

  /**
   * 判断是否可以启动分享功能
   */
  boolean isAvailable(Context context);

  /**
   * 启动分享功能
   *
   * @param activity      所在的 Activity
   * @param shareInfo     分享的内容
   * @param shareCallback 分享的回调
   */
  void share(Activity activity, ShareInfo.Content shareInfo, ShareResultListener shareCallback);

  /**
   * 启动分享功能，分享链接
   *
   * @param activity      所在的 Activity
   * @param resourceLink  分享的资源链接
   * @param shareCallback 分享的回调
   */
  void shareLink(Activity activity, String resourceLink, LinkShareListener shareCallback);
}
