/*
 * Launch interceptor that applies app-wide web view defaults to a LaunchModel: accent-colored
 * progress bar, default slide-back, progress and error page on, auto focus off, and a dark palette
 * when the model is in dark mode. A PatchProxy hook may return a replacement model instead.
 */
package app.webview3;

import android.annotation.SuppressLint;

import app.launch.LaunchInterceptor;
import app.util3.ResUtil;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.yoda.utils.YodaWebUtils;

import yodautil.ColorUtil;
import com.kuaishou.llmerchant.R;

public class WebViewLaunchConfigurator implements LaunchInterceptor {
  @Override
  @SuppressLint({"RestrictedApi"})
  public Object intercept(Object model) {
    LaunchModel launchModel = (LaunchModel) model;
    Object object = PatchProxy.applyOneRefs(launchModel, this, WebViewLaunchConfigurator.class, "1");
    if (object != PatchProxyResult.class)
      return (LaunchModel)object;
    // Each setter here takes the same second argument, 10, next to its value.
    launchModel.setProgressBarColor(ColorUtil.colorToString(ResUtil.getColor(R.color.accent_color)), 10);
    launchModel.setSlideBackBehavior("default", 10);
    launchModel.setEnableProgress(Boolean.valueOf(true), 10);
    launchModel.setEnableErrorPage(Boolean.valueOf(true), 10);
    launchModel.setAutoFocus(Boolean.valueOf(false), 10);
    // The dark branch sets only background, top bar, status bar and title colors, none of which
    // the lines above touch.
    if (YodaWebUtils.isDarkMode(launchModel)) {
      launchModel.setWebViewBgColor("#19191E", 10);
      launchModel.setTopBarBgColor("#19191E", 10);
      launchModel.setStatusBarColorType("dark", 10);
      launchModel.setTitleColor("#E6E6E6", 10);
    }
    return launchModel;
  }
}
