/*
 * Turns a URL template and a resource into a concrete download URL. It picks the webp form only
 * for image-like resource ids when webp is allowed, substitutes the resource id and, if a scale is
 * given, its width and height. URLs that hit the download endpoint are then rebuilt with extra
 * query parameters describing the app and SDK; if that rebuild throws, the substituted URL is
 * returned as is.
 */
package app.cdn;

import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;

import azeroth.AzerothHolder;

import com.kwai.imsdk.internal.ImSdkContext;
import com.kwai.imsdk.internal.util.CollectionUtils;

import imsync.SyncStatsReporter;

import imutil.StringUtil;

import java.util.Objects;
import java.util.Set;

import resource.ResourceInfo;

import urlrule.UrlTemplate;

public class ResourceUrlBuilder {
  public static String build(@androidx.annotation.NonNull UrlTemplate cdnUrlHolder, ResourceInfo source,
                             Point scale, boolean isWebpEnable, String subBiz) {
    String url;
    boolean isWebp;
    // A non-null scale selects the scaled template and triggers the {w}/{h} substitution below.
    boolean hasScale = scale != null;

    String resourceId = source.getResourceId();
    // check if it is an image asset
    boolean isImageAsset = !TextUtils.isEmpty(resourceId) && !resourceId.endsWith("gif");
    // Ids passing the first check must also end with one of the listed suffixes after lowercasing;
    // for example "abc.PNG" becomes "abc.png", matches "png", and stays an image asset.
    if (isImageAsset) {
      String[] mImageSuffix = {"jpg", "jpeg", "bmp", "png", "gif", "webp", "heic", "heif"};
      if (!TextUtils.isEmpty(resourceId)) {
        String lowerCaseUrl = StringUtil.toLowerCase(resourceId);
        isImageAsset = false;
        for (String suffix : mImageSuffix) {
          if (lowerCaseUrl.endsWith(StringUtil.toLowerCase(suffix))) {
            isImageAsset = true;
            break;
          }
        }
      }
    }

    // Webp templates are used only when the id looks like an image and the caller allows webp;
    // other files get the plain templates.
    isWebp = isImageAsset && isWebpEnable;
    // This runs outside the try block, so a null template or a null resource id throws
    // NullPointerException to the caller.
    url = cdnUrlHolder.getUrl(isWebp, hasScale).replace("{RESOURCE_ID}", source.getResourceId());
    if (hasScale) {
      // For a scale of (300, 200), "&w={w}&h={h}" becomes "&w=300&h=200".
      url = url.replace("{w}", String.valueOf(scale.x)).replace("{h}", String.valueOf(scale.y));
    }

    if (url != null && url.contains("download?resourceId=")) {
      try {
        // The URL is rebuilt from its parsed parts so the extra parameters can be appended after
        // the existing ones.
        Uri uriParser = Uri.parse(url);
        Uri.Builder newUrlBuilder = new Uri.Builder();
        newUrlBuilder.scheme(uriParser.getScheme());
        newUrlBuilder.encodedAuthority(uriParser.getAuthority());
        newUrlBuilder.path(uriParser.getPath());
        // Query names come back as a set and getQueryParameter returns the first value, so a
        // repeated key keeps only its first value in the rebuilt URL.
        Set<String> queryUrlKeys = uriParser.getQueryParameterNames();
        if (!CollectionUtils.isEmpty(queryUrlKeys)) {
          for (String queryUrlKey : queryUrlKeys) {
            newUrlBuilder.appendQueryParameter(queryUrlKey, uriParser.getQueryParameter(queryUrlKey));
          }
        }

        // 追加 kpn
        newUrlBuilder.appendQueryParameter("kpn", ImSdkContext.getInstance().getKpn());
        // 追加 appver
        newUrlBuilder.appendQueryParameter("appver", AzerothHolder.getInstance().getCommonParams().getAppVersion());
        // 追加 sysver
        newUrlBuilder.appendQueryParameter("sysver", AzerothHolder.getInstance().getCommonParams().getSysRelease());

        // Throws if the reporter instance is null; the catch below then leaves url without any of
        // the appended parameters.
        Objects.requireNonNull(SyncStatsReporter.getInstance());
        newUrlBuilder.appendQueryParameter("imsdkver", "11.3.10.1");
        // sub-biz is added only when the caller passed a non-empty value.
        if (!TextUtils.isEmpty(subBiz)) {
          newUrlBuilder.appendQueryParameter("sub-biz", subBiz);
        }
        newUrlBuilder.appendQueryParameter("platfrom", "Android");

        // url is reassigned only after every append has succeeded, so a failure anywhere above
        // returns the substituted template unchanged.
        url = newUrlBuilder.toString();
      } catch (Exception ignore) {
      }
    }

    return url;
  }
}
