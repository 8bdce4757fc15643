/*
 * Copies the fields of an NsrConfig into an Intent's extras before the album activity starts.
 * String fields are written only when non-empty and int fields only when non-zero, so unset values
 * leave their keys absent. The post-process flag is written without a check. The listener's bundle
 * and encoded custom options are added only when a listener is set, and the config's own write
 * runs last.
 */
package album.wrapper.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.kwai.robust.PatchProxy;

import nsr.config.NsrConfig;

import albumkit.AnalyticsHub;

public class AlbumIntentExtras {
  public static void writeExtras(Intent intent, NsrConfig nsrConfig) {
   if (PatchProxy.applyVoidTwoRefs(intent, nsrConfig, null, AlbumIntentExtras.class, "1")) {
    return;
   }
   if (!TextUtils.isEmpty(nsrConfig.bundleId)) {
    intent.putExtra("album_page_url", nsrConfig.bundleId);
   }
   int displayHeight = nsrConfig.width;
   if (displayHeight != 0) {
    intent.putExtra("album_page_name", displayHeight);
   }
   int pageStyle = nsrConfig.height;
   if (pageStyle != 0) {
    intent.putExtra("album_page_category", pageStyle);
   }
   if (!TextUtils.isEmpty(nsrConfig.url)) {
    intent.putExtra("album_page_params", nsrConfig.url);
   }
   if (!TextUtils.isEmpty(nsrConfig.title)) {
    intent.putExtra("album_entrance_type", nsrConfig.title);
   }
   intent.putExtra("HAS_POST_PROCESS", nsrConfig.enabled);
   AnalyticsHub analytics = nsrConfig.listener;
   if (analytics != null) {
    intent.putExtras(analytics.toBundle());
    intent.putExtra("key_album_custom_options", nsrConfig.listener.customOptions.encode());
   }
   nsrConfig.write(intent);
  }
}
