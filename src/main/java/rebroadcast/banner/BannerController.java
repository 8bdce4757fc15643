package rebroadcast.banner;

import com.kwai.feature.api.live.service.show.rebroadcastbanner.BannerLocation;

/**
 * Decides whether a banner may show at a given location and notifies registered listeners when the
 * location changes.
 */
public interface BannerController {

  /**
   * 检查当前 Location 是否允许打开
   *
   * @param location BannerLocation
   * @return true 表示允许打开，false 表示不允许打开
   */
  boolean isShowable(BannerLocation location);

  /**
   * 注册当前 Location 的变化监听
   *
   * @param listener BannerLocationListener 监听
   */
  void addListener(BannerLocationListener listener);

  /**
   * 取消注册当前 Location 的变化监听
   *
   * @param listener BannerLocationListener 监听
   */
  void removeListener(BannerLocationListener listener);
}
