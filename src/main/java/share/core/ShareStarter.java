package share.core;

import android.app.Activity;
import android.content.Context;

/**
 * 分享入口的方法列表
 */
public interface ShareStarter {

  /**
   * 判断是否可以启动分享功能
   */
  boolean isAvailable(Context context);

  /**
   * 启动分享功能
   *
   * @param identity    分享平台的标识符
   * @param contentType 分享的内容类型
   * @param resourceId  分享的资源 ID
   */
  void startShare(Activity activity, int identity, @androidx.annotation.NonNull String contentType, String resourceId);
}
