/*
 * Completion action for a controller subscription: when the stream finishes, it removes its own
 * disposable from the controller reached through the holder's outer reference. It mirrors
 * ErrorConsumer on the success path.
 */
package app.share3;

import com.kwai.robust.PatchProxy;

public final class ShareRunnable implements io.reactivex.functions.Action {
  public final io.reactivex.disposables.Disposable $item;
  public final ShareController.Holder this$0;

  public ShareRunnable(ShareController.Holder shareController$Holder, io.reactivex.disposables.Disposable disposable) {
    this.this$0 = shareController$Holder;
    this.$item = disposable;
  }

  @Override
  public final void run() {
    if (!PatchProxy.applyVoid(this, ShareRunnable.class, "1")) {
      this.this$0.this$0.removeDisposable(this.$item);
    }
  }
}
