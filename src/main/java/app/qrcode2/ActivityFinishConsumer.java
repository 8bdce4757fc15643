/*
 * RxJava error consumer that finishes the given activity first and then writes the throwable to
 * the debug log, so a failed load closes the screen.
 */
package app.qrcode2;

import android.app.Activity;

import com.velbeno.utility.Log;

import io.reactivex.functions.Consumer;

public final class ActivityFinishConsumer implements Consumer {
   public final Activity activity;

   @Override
   public final void accept(Object error) {
      Activity activity = this.activity;
      Throwable throwable = (Throwable)error;
      activity.finish();
      Log.d("PostMagicResolver", "process scan" + throwable);
   }

   public ActivityFinishConsumer(Activity activity) {
      this.activity = activity;
   }
}
