/*
 * Share operation that launches a prepared intent. Its observable emits the operation's
 * configuration once and starts the intent's activity from the analytics hub's context as that
 * item passes.
 */
package app.share3;

import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

public final class IntentShareOperation extends ShareService {
  @NotNull
  public final Intent intent;

  @Override
  @NotNull
  public io.reactivex.Observable<ShareConfiguration> buildObservable() {
    Object apply = PatchProxy.apply(this, IntentShareOperation.class, "1");
    if (apply != PatchProxyResult.class) {
      return (io.reactivex.Observable) apply;
    }
    // The launch sits in doOnNext, so it happens on each subscription rather than when the
    // observable is built. Subscribing twice starts the activity twice.
    io.reactivex.Observable<ShareConfiguration> doOnNext = io.reactivex.Observable.just(getConfiguration()).doOnNext(new io.reactivex.functions.Consumer<ShareConfiguration>() {
      @Override
      public void accept(ShareConfiguration shareConfiguration) {
        if (!PatchProxy.applyVoidOneRefs(shareConfiguration, this, getClass(), "1")) {
          AnalyticsHub.INSTANCE.getContext().startActivity(IntentShareOperation.this.intent);
        }
      }
    });
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(doOnNext, "Observable.just(configur\u2026t.startActivity(intent) }");
    return doOnNext;
  }

  /**
   * The configuration goes to the ShareService base, and the intent is stored as given and used
   * as-is at launch.
   */
  public IntentShareOperation(@NotNull ShareConfiguration shareConfiguration, @NotNull Intent launchIntent) {
    super(shareConfiguration);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareConfiguration, "ksConf");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchIntent, "intent");
    this.intent = launchIntent;
  }
}
