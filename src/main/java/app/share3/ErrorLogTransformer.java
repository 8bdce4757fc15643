/*
 * Wraps a stream of share configurations with page tracking. Each emission and each error is fed
 * to a PageTrackerCache built from the configuration's tracker settings, and an error also
 * triggers an analytics report. The cache always receives the configuration and panel given to the
 * constructor, not the emitted item, so every event in one stream is recorded against the same
 * pair. Errors are only observed here, not swallowed, so they still reach the downstream
 * subscriber.
 */
package app.share3;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import model.Panel;

public final class ErrorLogTransformer implements io.reactivex.ObservableTransformer<ShareConfiguration, ShareConfiguration> {
  public final ShareConfiguration conf;
  public final Panel.OperationInfo panel;

  public ErrorLogTransformer(@NotNull ShareConfiguration shareConf, @NotNull Panel.OperationInfo operationPanel) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareConf, "conf");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operationPanel, "panel");
    this.conf = shareConf;
    this.panel = operationPanel;
  }

  @Override
  @NotNull
  public io.reactivex.ObservableSource<ShareConfiguration> apply(@NotNull io.reactivex.Observable<ShareConfiguration> observable) {
    // When PatchProxy returns anything other than the PatchProxyResult.class marker, that value is
    // returned in place of the whole transformation.
    Object applyOneRefs = PatchProxy.applyOneRefs(observable, this, ErrorLogTransformer.class, "1");
    if (applyOneRefs != PatchProxyResult.class) {
      return (io.reactivex.ObservableSource) applyOneRefs;
    }
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observable, "upstream");
    // If the configuration carries no tracker settings, the hub's default settings are used, so
    // the cache is never built without settings.
    TrackerSettings trackerSettings = this.conf.getTrackerSettings();
    if (trackerSettings == null) {
      trackerSettings = AnalyticsHub.INSTANCE.defaultTrackerSettings();
    }
    // One cache per call to apply, so every transformed stream tracks its own page state.
    final PageTrackerCache pageTrackerCache = new PageTrackerCache(trackerSettings);
    io.reactivex.Observable<ShareConfiguration> doOnError = observable.doOnNext(new io.reactivex.functions.Consumer<ShareConfiguration>() {
      @Override
      public void accept(ShareConfiguration shareConfiguration) {
        if (!PatchProxy.applyVoidOneRefs(shareConfiguration, this, getClass(), "1")) {
          pageTrackerCache.onNext(ErrorLogTransformer.this.conf, ErrorLogTransformer.this.panel);
        }
      }
    }).doOnError(new io.reactivex.functions.Consumer<Throwable>() {
      @Override
      public void accept(Throwable error) {
        if (!PatchProxy.applyVoidOneRefs(error, this, getClass(), "1")) {
          ShareConfiguration configuration = ErrorLogTransformer.this.conf;
          Panel.OperationInfo operationInfo = ErrorLogTransformer.this.panel;
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "it");
          pageTrackerCache.onError(configuration, operationInfo, error);
          // The report is sent only after the cache has recorded the error, and the error then
          // continues downstream.
          AnalyticsHub.INSTANCE.report();
        }
      }
    });
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(doOnError, "upstream.doOnNext {\n    \u2026 \"ERR\", it)\n      }\n    }");
    return doOnError;
  }
}
