package app.share3;

import com.kwai.robust.PatchProxy;

public final class ErrorConsumer<T> implements in3.g_2<Throwable> {
  public final gn3.b_2 $item;
  public final ShareController.Holder this$0;

  public ErrorConsumer(ShareController.Holder shareController$Holder, gn3.b_2 disposable) {
    this.this$0 = shareController$Holder;
    this.$item = disposable;
  }

  @Override
  public final void accept(Throwable th) {
    // Drops $item from the owning controller's disposables; skipped entirely when PatchProxy takes
    // over.
    if (!PatchProxy.applyVoidOneRefs(th, this, ErrorConsumer.class, "1")) {
      this.this$0.this$0.removeDisposable(this.$item);
    }
  }
}
