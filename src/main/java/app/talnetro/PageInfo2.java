/*
 * Plain holder for a web page's URL, title, extra JSON data and five status flags, with a getter
 * or setter for some of them.
 */
package app.talnetro;

import com.kwai.robust.PatchProxy;

import org.json.JSONObject;

public class PageInfo2 {
  public JSONObject extras;

  public String pageTitle;

  public String pageUrl;

  public boolean loaded;

  public boolean enabled;

  public boolean finished;

  public boolean cancelled;

  public boolean failed;

  public String getPageUrl() {
    return this.pageUrl;
  }

  public JSONObject getExtras() {
    return this.extras;
  }

  public boolean isLoaded() {
    return this.loaded;
  }

  public void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isFailed() {
    return this.failed;
  }

  public PageInfo2() {
    if (PatchProxy.applyVoid(this, PageInfo2.class, "1"))
      return;
    // Each flag starts false, the value Java would give it anyway, so a new instance reads as not
    // loaded, not enabled, not finished, not cancelled and not failed.
    this.loaded = false;
    this.enabled = false;
    this.finished = false;
    this.cancelled = false;
    this.failed = false;
  }
}
