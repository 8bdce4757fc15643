/*
 * RxJava error callback: when a subscription fails, it removes its own disposable, held in $item,
 * from the controller reached through the holder's outer this$0 reference.
 */
package app.share3;

import com.kwai.robust.PatchProxy;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
  public final io.reactivex.disposables.Disposable $item;
  public final ShareController.Holder this$0;

  public ErrorConsumer(ShareController.Holder holder, io.reactivex.disposables.Disposable disposable) {
    this.this$0 = holder;
    this.$item = disposable;
  }

  @Override
  public final void accept(Throwable error) {
    if (!PatchProxy.applyVoidOneRefs(error, this, ErrorConsumer.class, "1")) {
      this.this$0.this$0.removeDisposable(this.$item);
    }
  }
}
