/*
 * Share operation for a single channel. On execute it binds the extras to the owner's
 * configuration. Then, for each page metrics item from upstream, it resolves a share service
 * through the channel's primary handler, falls back to the secondary handler, and flat-maps into
 * that service's observable. Results are delivered on the Android main thread, and both success
 * and failure end in an analytics report.
 */
package app.share3;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import model.PageMetrics;
import model.Panel;

public final class ShareExecutor implements ShareOperation {
  public final StatParams<ShareConfiguration> fallbackHandler;
  @NotNull
  public final Panel.OperationInfo panel;
  /**
   * Either handler may be null. Both are looked up in the registry once, in the constructor, so
   * registry changes made later are not seen by this executor.
   */
  public final StatParams<ShareConfiguration> primaryHandler;
  public final String channel;
  public final ShareController owner;
  public final io.reactivex.Observable<PageMetrics> upstream;
  public final ShareExtras urlManager;

  /**
   * Stateless success callback shared through INSTANCE: each configuration emitted after a share
   * runs sends one analytics report.
   */
  public static final class SuccessHandler<T> implements io.reactivex.functions.Consumer<ShareConfiguration> {
    public static final SuccessHandler INSTANCE = new SuccessHandler<>();

    @Override
    public final void accept(ShareConfiguration shareConfiguration) {
      if (!PatchProxy.applyVoidOneRefs(shareConfiguration, this, SuccessHandler.class, "1")) {
        AnalyticsHub.INSTANCE.report();
      }
    }
  }

  /**
   * Error counterpart, also a shared singleton. Because the subscription supplies this consumer,
   * errors end here with a report instead of reaching RxJava's global error handler.
   */
  public static final class ErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorHandler INSTANCE = new ErrorHandler<>();

    @Override
    public final void accept(Throwable error) {
      if (!PatchProxy.applyVoidOneRefs(error, this, ErrorHandler.class, "1")) {
        AnalyticsHub.INSTANCE.report();
      }
    }
  }

  public ShareExecutor(ShareController shareController, ShareExtras shareExtras, io.reactivex.Observable<PageMetrics> observable, String shareChannel) {
    this.owner = shareController;
    this.urlManager = shareExtras;
    this.upstream = observable;
    this.channel = shareChannel;
    this.primaryHandler = shareController.registry.getPrimaryHandler(this.channel);
    this.fallbackHandler = this.owner.registry.getFallbackHandler(this.channel);
    // A new default-constructed OperationInfo serves as the panel, not an entry taken from any
    // panel response.
    this.panel = new Panel.OperationInfo();
  }

  @Override
  @Nullable
  public Map<String, String> getExtraInfo() {
    Object apply = PatchProxy.apply(this, ShareExecutor.class, "2");
    if (apply != PatchProxyResult.class) {
      return (Map) apply;
    }
    // This operation supplies no extra info unless PatchProxy provides a result.
    return null;
  }

  @Override
  @NotNull
  public Panel.OperationInfo getPanel() {
    return this.panel;
  }

  @Override
  public void execute() {
    if (!PatchProxy.applyVoid(this, ShareExecutor.class, "1")) {
      // Extras are bound before subscribing, so handlers resolving services later read a
      // configuration that already carries them.
      this.owner.conf.bindExtras(this.urlManager);
      this.upstream.flatMap(new io.reactivex.functions.Function<PageMetrics, io.reactivex.ObservableSource<ShareConfiguration>>() {
        @Override
        public io.reactivex.ObservableSource<ShareConfiguration> apply(PageMetrics pageMetrics) throws IOException {
          Object applyOneRefs = PatchProxy.applyOneRefs(pageMetrics, this, getClass(), "1");
          if (applyOneRefs != PatchProxyResult.class) {
            return (io.reactivex.ObservableSource) applyOneRefs;
          }
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageMetrics, "it");
          ShareExecutor executor = ShareExecutor.this;
          ShareService shareService = null;
          if (executor.primaryHandler != null) {
            shareService = ShareServiceFactoryKt.resolve(executor.primaryHandler, pageMetrics.mShareAnyData, executor.owner.conf, executor.urlManager);
          }
          // Fall back to the second handler when the first is missing or resolves nothing
          if (shareService == null && executor.fallbackHandler != null) {
            shareService = ShareServiceFactoryKt.resolve(executor.fallbackHandler, pageMetrics.mShareAnyData, executor.owner.conf, executor.urlManager);
          }
          io.reactivex.ObservableSource<ShareConfiguration> resolved = shareService != null ? shareService.buildObservable() : null;
          // If neither handler yields a service, checkNotNull throws inside flatMap. RxJava turns
          // that exception into an error event, which ErrorHandler receives and reports.
          kotlin.jvm.internal.Intrinsics.checkNotNull(resolved);
          return resolved;
        }
      }).observeOn(AndroidSchedulers.mainThread()).subscribe(SuccessHandler.INSTANCE, ErrorHandler.INSTANCE);
    }
  }
}
