/*
 * RxJava consumer that dismisses the given progress fragment and ignores the value it receives, so
 * a spinner closes when a request ends.
 */
package app.qrcode2;

import com.velbeno.gifshow.fragment.ProgressFragment;

import io.reactivex.functions.Consumer;

public final class ProgressDismissConsumer implements Consumer {
   public final ProgressFragment progressFragment;

   @Override
   public final void accept(Object error) {
      ProgressFragment progressFragment = this.progressFragment;
      progressFragment.dismiss();
   }

   public ProgressDismissConsumer(ProgressFragment progressFragment) {
      this.progressFragment = progressFragment;
   }
}
