/*
 * Serves as an Rx error handler that writes the throwable with its stack trace to the error log;
 * the held sheet is not part of the message.
 */
package cq2;

import android.util.Log;

import com.velbeno.gifshow.bottom.sheet.BottomSheetController;

import io.reactivex.functions.Consumer;

/** Logs an error of a sheet's behavior events. */
public final class ErrorConsumer implements Consumer<Throwable> {
  public final BottomSheetController sheet;

  public ErrorConsumer(BottomSheetController sheet) {
    this.sheet = sheet;
  }

  @Override
  public void accept(Throwable throwable) {
    Log.e("BottomSheet", "sheet event error", throwable);
  }
}
