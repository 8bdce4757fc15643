package rebroadcast.banner;

import com.kwai.feature.api.live.service.show.rebroadcastbanner.BannerLocation;

/**
 * Receives the location just entered; register it through BannerController.addListener.
 */
public interface BannerLocationListener {
  /**
   * 进入到新的 Location
   *
   * @param entered BannerLocation
   */
  void onLocationChanged(BannerLocation entered);
}
