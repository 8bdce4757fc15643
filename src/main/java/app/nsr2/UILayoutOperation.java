/*
 * Holds one layout change, made up of parent tag, tag, frame and view, so it can be applied later.
 * updateLayout positions the view itself when the parent tag is 0, otherwise it delegates to the
 * owning NsrManager by tag.
 */
package app.nsr2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import logging.KrnLog;
import kds.config.FeatureFlags;

public class UILayoutOperation {
  public int parentTag;
  public int tag;
  public int x;
  public int y;
  public int width;
  public int height;
  public View view;
  public NsrManager host;

  public UILayoutOperation(int parentTag, int tag, int x, int y, int width, int height, View view, NsrManager host) {
    // When the patch point handles construction, every field keeps its default of zero or null.
    if (PatchProxy.isSupport(UILayoutOperation.class) && PatchProxy.applyVoid(new Object[]{Integer.valueOf(parentTag), Integer.valueOf(tag), Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(width), Integer.valueOf(height), view, host}, this, UILayoutOperation.class, "1")) {
      return;
    }
    this.parentTag = parentTag;
    this.tag = tag;
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.view = view;
    this.host = host;
  }

  public void updateLayout() {
    if (PatchProxy.applyVoid(this, UILayoutOperation.class, "2")) {
      return;
    }
    if (FeatureFlags.nsrVerboseLog) {
      KrnLog.debug("KdsNsr", "UILayoutOperation updateLayout " + " pTag:" + this.parentTag + " tag:" + this.tag + " (" + this.x + ", " + this.y + ", " + this.width + ", " + this.height);
    }

    // With parent tag 0 and a view, layout takes edge coordinates, so x=10 and width=100 give left
    // 10 and right 110; a null view with tag 0 still goes to the manager.
    if (this.parentTag == 0 && this.view != null) {
      this.view.layout(this.x, this.y, this.x + this.width, this.y + this.height);
    } else {
      this.host.updateViewLayout(this.parentTag, this.tag, this.x, this.y, this.width, this.height);
    }
  }
}
