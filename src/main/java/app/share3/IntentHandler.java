/*
 * Turns the URL held in share extras into an intent-based share. It builds an intent whose data is
 * that URL and returns an IntentShareOperation only when some activity resolves the intent.
 * Otherwise it returns null.
 */
package app.share3;

import android.content.Intent;
import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.PageMetrics;

public final class IntentHandler implements StatParams<ShareConfiguration> {
  @Override
  @Nullable
  public ShareService create(@Nullable PageMetrics.ShareData shareData, @NotNull ShareConfiguration shareConfiguration, @Nullable String shareMethod, @Nullable String shareMode, @NotNull ShareExtras shareExtras) {
    // When PatchProxy supports the class and yields a real result, that result replaces this whole
    // method.
    if (PatchProxy.isSupport(IntentHandler.class)) {
      Object apply = PatchProxy.apply(new Object[]{shareData, shareConfiguration, shareMethod, shareMode, shareExtras}, this, IntentHandler.class, "1");
      if (apply != PatchProxyResult.class) {
        return (ShareService) apply;
      }
    }
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareConfiguration, "conf");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareExtras, "urlMgr");
    IntentShareOperation intentShareOperation = null;
    String url = shareExtras.getUrl();
    if (!(url != null)) {
      url = null;
    }
    // A null URL skips intent building entirely, and the method returns null.
    if (url != null) {
      Intent intent = new Intent();
      intent.setData(Uri.parse(url));
      // Started from the application context, outside any task of its own.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Only offer the intent when some activity can handle it
      Intent resolvedIntent = intent.resolveActivity(AnalyticsHub.INSTANCE.getContext().getPackageManager()) != null ? intent : null;
      if (resolvedIntent != null) {
        intentShareOperation = new IntentShareOperation(shareConfiguration, resolvedIntent);
      }
    }
    return intentShareOperation;
  }

  @Override
  public boolean available() {
    // Reports availability unconditionally, with no check of configuration, extras or device
    // state.
    return true;
  }
}
