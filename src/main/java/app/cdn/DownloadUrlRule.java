/*
 * Describes one download rule: its own URL templates, chosen by getUrl from the webp and scale
 * flags, plus an optional list of CDN entries. getCdnUrlInternal passes each non-null CDN entry
 * through ResourceUrlBuilder.build with the same resource, scale, webp flag and subBiz, and
 * collects the non-empty results in list order. Callers thus get the CDN candidate URLs for one
 * resource.
 */
package app.cdn;

import android.graphics.Point;
import android.text.TextUtils;

import com.kwai.imsdk.internal.util.CollectionUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import resource.ResourceInfo;

import urlrule.UrlTemplate;

public class DownloadUrlRule implements Serializable, UrlTemplate {

  public static final long serialVersionUID = 1582318663029235456L;

  @SerializedName("channel")
  public String mChannel;

  @SerializedName("needVerify")
  public boolean mNeedVerify;

  @SerializedName("scale")
  public String mScalePart;

  @SerializedName("type")
  public int mType;

  @SerializedName("url")
  public String mUrl;

  /**
   * Source list for getCdnUrlInternal; when it is null or empty that method returns an empty list.
   */
  @SerializedName("cdnUrlConfig")
  public List<CdnUrlInfo> mCdnUrlConfig;

  @SerializedName("webpScaleUrl")
  public String mWebpScaleUrl;

  @SerializedName("webpUrl")
  public String mWebpUrl;

  @Override
  public String getUrl(boolean isWebp, boolean hasScale) {
    if (isWebp) {
      return hasScale ? mWebpScaleUrl : mWebpUrl;
    }
    // The plain scaled form is mUrl followed by mScalePart; the default rule's scale part begins
    // with & so it extends the existing query.
    return hasScale ? mUrl + mScalePart : mUrl;
  }

  @androidx.annotation.NonNull
  public List<String> getCdnUrlInternal(ResourceInfo resource, Point scale, boolean isWebpEnable, String subBiz) {
    List<String> result = new ArrayList<>();
    if (!CollectionUtils.isEmpty(mCdnUrlConfig)) {
      for (CdnUrlInfo cdnUrlHolder : mCdnUrlConfig) {
        // Null entries in the configured list are skipped.
        if (cdnUrlHolder == null) {
          continue;
        }

        String url = ResourceUrlBuilder.build(cdnUrlHolder, resource, scale, isWebpEnable, subBiz);
        // Entries that build to an empty URL are dropped, so the result can be shorter than
        // mCdnUrlConfig.
        if (!TextUtils.isEmpty(url)) {
          result.add(url);
        }
      }
    }
    return result;
  }
}
