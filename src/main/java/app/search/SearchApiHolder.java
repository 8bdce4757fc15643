/*
 * Fetches SearchApi from ServiceLocator under a fixed numeric key, after giving a PatchProxy hook
 * the chance to return one.
 */
package app.search;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import locator.ServiceLocator;

public class SearchApiHolder {

  public static SearchApi getApi() {
    Object result = PatchProxy.apply(null, SearchApiHolder.class, "1");
    if (result != PatchProxyResult.class) {
      return (SearchApi) result;
    }
    // The cast throws if the key maps to an object of another type.
    return (SearchApi) ServiceLocator.get(618677128);
  }
}
