/*
 * Builds a download rule whose four templates all target the download endpoint on the given host,
 * with {RESOURCE_ID}, {w} and {h} left for ResourceUrlBuilder to fill.
 */
package app.cdn;

import imutil.HostUtil;

public class DefaultDownloadUrlRule extends DownloadUrlRule {

  public static final long serialVersionUID = -1692457107296752406L;

  public DefaultDownloadUrlRule(String selectedCdnHost) {
    String host = HostUtil.formatHost(selectedCdnHost);
    mUrl = host + "/rest/v2/app/download?resourceId={RESOURCE_ID}";
    // getUrl appends this to mUrl when a scale is requested, so it starts with & to extend the
    // query that already holds resourceId.
    mScalePart = "&w={w}&h={h}";
    mWebpUrl = host + "/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true";
    mWebpScaleUrl = host + "/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true";
  }
}
