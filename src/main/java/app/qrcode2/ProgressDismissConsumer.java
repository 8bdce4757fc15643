package app.qrcode2;

import com.velbeno.gifshow.fragment.ProgressFragment;

import functions.ValueConsumer;

public final class ProgressDismissConsumer implements ValueConsumer {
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
