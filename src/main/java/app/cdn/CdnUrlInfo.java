/*
 * Holds one CDN entry's URL templates, filled by Gson from the JSON keys in the annotations, and
 * returns one of four template forms chosen by the webp and scale flags.
 */
package app.cdn;

import com.google.gson.annotations.SerializedName;

import urlrule.UrlTemplate;

public class CdnUrlInfo implements UrlTemplate {

  @SerializedName("cdnNotNeedVerify")
  public boolean mCdnNotNeedVerify;
  @SerializedName("cdnScale")
  public String mCdnScale;
  @SerializedName("cdnUrl")
  public String mCdnUrl;
  @SerializedName("cdnWebpScaleUrl")
  public String mCdnWebpScaleUrl;
  @SerializedName("cdnWebpUrl")
  public String mCdnWebpUrl;

  @Override
  public String getUrl(boolean isWebp, boolean hasScale) {
    if (isWebp) {
      return hasScale ? mCdnWebpScaleUrl : mCdnWebpUrl;
    }

    // Only the plain scaled form is assembled, by appending mCdnScale to mCdnUrl; the two webp
    // forms are stored whole.
    return hasScale ? mCdnUrl + mCdnScale : mCdnUrl;
  }
}
