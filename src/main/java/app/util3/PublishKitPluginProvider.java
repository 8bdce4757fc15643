/*
 * An async plugin manager whose plugin name depends on whether the video dex is optimized:
 * "publishkit" when it is not, "video" when it is. findPlugin looks up the plugin host through the
 * service locator. It returns the requested service only when the service exists and reports
 * itself available, and null otherwise.
 */
package app.util3;

import app.dex2oat.Dex2OatHelper;
import app.video.player.VideoRequestManager;
import com.velbeno.gifshow.util.AsyncPluginManager;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PublishKitPluginProvider extends AsyncPluginManager<VideoRequestManager> {
   @NotNull
   public static final PublishKitPluginProvider instance = new PublishKitPluginProvider();

   public PublishKitPluginProvider() {
      super(!Dex2OatHelper.isOptimized("video") ? "publishkit" : "video");
   }

   @Override
   @Nullable
   public <T extends VideoRequestManager> T findPlugin(@NotNull Class<T> clazz) {
      Intrinsics.checkNotNullParameter(clazz, "clazz");
      VideoPluginHost videoPluginHost = (VideoPluginHost) service.ServiceLocator.get(-606520724);
      VideoRequestManager videoRequestManager = null;
      // A missing host yields null instead of throwing.
      if (videoPluginHost != null) {
         VideoRequestManager publishKitService = videoPluginHost.getService(clazz);
         // An unavailable service is treated the same as a missing one.
         if (publishKitService != null && publishKitService.isAvailable()) {
            videoRequestManager = publishKitService;
         }
      }

      return (T) videoRequestManager;
   }
}
