/*
 * Activity-result listener that records the outcome of an authorization activity as a "qrcode"
 * event and then finishes the host activity, whatever the result was.
 */
package app.qrcode2;

import android.app.Activity;
import android.content.Intent;

import callback.ActivityResultListener;

import logging.EventLogger;

import util.IntentUtils;

public final class KwaiAuthResultCallback implements ActivityResultListener {
   public final Activity activity;

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      Activity activity = this.activity;
      // There are three cases. RESULT_OK (-1) with data logs kwai_state and kwai_response_code.
      // RESULT_CANCELED (0) with data logs the error code (default -1) and the error message. Any
      // other code, or null data, logs "error unknown".
      EventLogger.log(resultCode == -1 && data != null
            ? EventLogger.buildEvent("KwaiAuthResolver",
            "state= " + IntentUtils.getStringExtra(data, "kwai_state") + " code=" + IntentUtils.getStringExtra(data, "kwai_response_code"), null)
            : resultCode == 0 && data != null
            ? EventLogger.buildEvent("KwaiAuthResolver",
            "errCode= " + IntentUtils.getIntExtra(data, "kwai_response_error_code", -1) + " errMsg="
            + IntentUtils.getStringExtra(data, "kwai_response_error_msg"), null)
            : EventLogger.buildEvent("KwaiAuthResolver", "error unknown", null), "qrcode");
      // Finishing comes after logging on every path, so the screen closes on failure too.
      activity.finish();
   }

   public KwaiAuthResultCallback(Activity activity) {
      this.activity = activity;
   }
}
