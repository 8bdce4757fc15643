/*
 * Supplies the DownloadEngine behind FontDownloadHelper.engineSupplier. It builds the engine from
 * the application context and a download service looked up by numeric key, and returns a
 * PatchProxy result instead when one is given.
 */
package lordenor;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import env.AppEnvironment;
import download.DownloadEngine;
import downloadservice.DownloadService;
import locator.ServiceLocator;
import kotlin.jvm.functions.Function0;

public final class FontEngineFactory implements Function0 {
  public static final FontEngineFactory INSTANCE = new FontEngineFactory();

  @Override
  public final Object invoke() {
    FontDownloadHelper.Companion companion = FontDownloadHelper.Companion;
    Object applyWithListener = PatchProxy.applyWithListener(null, FontDownloadHelper.class, "12");
    // Any value other than the PatchProxyResult.class sentinel is a replacement result, and it
    // skips both construction and the exit notification.
    if (applyWithListener != PatchProxyResult.class) {
      return (DownloadEngine) applyWithListener;
    }
    Context context = AppEnvironment.getContext().getApplicationContext();
    DownloadService service = (DownloadService) ServiceLocator.get(443836362);
    DownloadEngine engine = new DownloadEngine(context, service);
    // onMethodExit is reached only on the normal path, after the engine exists.
    PatchProxy.onMethodExit(FontDownloadHelper.class, "12");
    return engine;
  }
}
