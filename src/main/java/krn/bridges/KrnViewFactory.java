/*
 * Finds a registered page by a numeric id string and asks it to create a View. The id is trimmed,
 * parsed as a double and truncated to int, so " 12.9 " looks up page 12. An unparsable id is
 * logged and yields null, and so does an id with no registered page.
 */
package krn.bridges;

import android.view.View;

import krnpage.KrnPageView;
import nativeview.Log;
import nativeview.ViewFactory;
import pageregistry.ViewRegistry;

public final class KrnViewFactory implements ViewFactory {

  public static final KrnViewFactory INSTANCE = new KrnViewFactory();

  @Override
  public final View createView(String nativeId, int perf) {
    double nativeIdValue;
    try {
      nativeIdValue = Double.valueOf(nativeId.trim()).doubleValue();
    } catch (NumberFormatException e) {
      Log.error("number format error", e);
      return null;
    }
    KrnPageView krnPageView = ViewRegistry.INSTANCE
            .findPage((int) nativeIdValue);
    return krnPageView != null ? krnPageView.createView(perf) : null;
  }
}
