/*
 * Writes contact-related messages to the platform log under one fixed tag, at info level or at
 * error level with a throwable.
 */
package app.feed.log;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.Log;

public class ContactLogger {

  private static final String TAG = "ContactLog";

  public static void info(String message) {


    if (PatchProxy.applyVoidOneRefs(message, null, ContactLogger.class, "1")) {
        return;
    }
    Log.i(TAG, message);
  }

  public static void error(String message, Throwable e) {
    if (PatchProxy.applyVoidTwoRefs(message, e, null, ContactLogger.class, "2")) {
        return;
    }

    Log.e(TAG, message, e);
  }

}
