/*
 * Decides from a paging status string whether another page should be loaded.
 */
package app.paging;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import util.StringUtils;

public class LoadMoreChecker {
  public static boolean shouldLoadMore(String loadMoreStatus) {
    Object result = PatchProxy.applyOneRefs(loadMoreStatus, null, LoadMoreChecker.class, "1");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    // An empty status or "no_more" stops loading; any other value, such as "abc", means load more.
    return !StringUtils.isEmpty(loadMoreStatus) && !"no_more".equals(loadMoreStatus);
  }
}
