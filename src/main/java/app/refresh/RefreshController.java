/*
 * Extends BaseController with refresh state, a flag for whether more is available, and a key
 * check.
 */
package app.refresh;

import app.controller.BaseController;

public interface RefreshController extends BaseController {
  boolean isRefreshing();

  boolean hasMore();

  boolean hasKey(String feedTypeKey);
}
