/*
 * Runs a one-time cleanup of the app's private data directory. Unless the "clean_temp_file"
 * preference is already set, it deletes entries whose names match the product-prefixed,
 * timestamp-suffixed pattern. It then stores the flag so later runs skip the scan.
 */
package obiwan;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import azeroth.AzerothHolder;

import java.io.File;

import netutil.FileUtil;
import storage.PrefsHelper;

public final class CleanTempFilesTask implements Runnable {

  public final Context context;

  public CleanTempFilesTask(Context context) {
    this.context = context;
  }

  @Override
  public final void run() {
    // The flag is written only after a successful listing, so if listFiles returns null, the scan
    // runs again next time.
    if (PrefsHelper.getInt(context, "clean_temp_file", 0) == 0) {
      String dir =
          (Environment.getDataDirectory().getPath()
              + "/data/"
              + context.getPackageName());
      File[] files = new File(dir).listFiles();
      if (files != null) {
        String productName = AzerothHolder.getInstance().getInitParams().getProductName();
        for (File file : files) {
          // Temp files are named "<product>-...-<13 digit timestamp>" with five dash-separated parts.
          String[] ss = file.getName().split("-");
          if (ss.length != 5) {
            continue;
          }
          // For example, with product "app", "app-a-b-c-1234567890123" is deleted, while
          // "app-a-b-c-123" fails the 13-digit check and is kept.
          if (TextUtils.isEmpty(ss[0])
              || !ss[0].equals(productName)
              || TextUtils.isEmpty(ss[4])
              || !ss[4].matches("\\d{13}")) {
            continue;
          }
          FileUtil.delete(file);
        }
        PrefsHelper.putInt(context, "clean_temp_file", 1);
      }
    }
  }
}
