/*
 * Default NsrDataProvider that supplies only a size: the screen width and height in pixels, read
 * at construction. Each is given as an AT_MOST measure spec, so a view may take any size up to the
 * screen. It returns no default data and ignores completion, so NsrRegistry.applyDefaultData
 * applies only the size when it falls back to this class.
 */
package nsr.core;

import android.util.DisplayMetrics;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import screen.DimenUtil;

import java.util.Map;

import krnapi.NsrDataProvider;
import krnapi.PageLoadRecord;

import app.rn.bridge.BundleManager;

/**
 * krn nsr默认的provider实现，用来设置尺寸即可
 */
public class ScreenMeasureSpec implements NsrDataProvider {

  public int screenWidth;

  public int screenHeight;

  public ScreenMeasureSpec() {
    if (PatchProxy.applyVoid(this, ScreenMeasureSpec.class, "1")) {
      return;
    }

    // Read once; later rotation or display changes are not reflected in this instance.
    DisplayMetrics metrics2 = DimenUtil.getDisplayMetrics(BundleManager.getAppContext().getResources());
    screenWidth = metrics2.widthPixels;
    screenHeight = metrics2.heightPixels;
  }

  @Override
  public int getWidthMeasureSpec() {
    Object apply = PatchProxy.apply(this, ScreenMeasureSpec.class, "2");
    if (apply != PatchProxyResult.class) {
      return ((Number) apply).intValue();
    }

    return View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
  }

  @Override
  public int getHeightMeasureSpec() {
    Object apply = PatchProxy.apply(this, ScreenMeasureSpec.class, "3");
    if (apply != PatchProxyResult.class) {
      return ((Number) apply).intValue();
    }

    return View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST);
  }

  @Override
  public void onComplete(boolean success) {

  }

  @Override
  public Map<String, Object> buildDefaultData(String bundleId, String namespace, int screenId, PageLoadRecord callback) {
    return null;
  }
}
