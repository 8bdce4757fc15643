package app.cdn;

import gi.c_2;

import urlrule.UrlTemplate;

public class CdnUrlInfo implements UrlTemplate {

  @c_2("cdnNotNeedVerify")
  public boolean mCdnNotNeedVerify;
  @c_2("cdnScale")
  public String mCdnScale;
  @c_2("cdnUrl")
  public String mCdnUrl;
  @c_2("cdnWebpScaleUrl")
  public String mCdnWebpScaleUrl;
  @c_2("cdnWebpUrl")
  public String mCdnWebpUrl;

  /**
   * Webp variants are complete URLs, but the scaled non-webp URL is mCdnUrl with mCdnScale
   * appended directly.
   */
  @Override
  public String getUrl(boolean isWebp, boolean hasScale) {
    if (isWebp) {
      return hasScale ? mCdnWebpScaleUrl : mCdnWebpUrl;
    }

    return hasScale ? mCdnUrl + mCdnScale : mCdnUrl;
  }
}
