/*
 * An RxJava Action that tears down one share scene when run. It clears the host session's current
 * value, releases the host's controller, then removes the scene name from the shared AnalyticsHub
 * scene table.
 */
package app.share3;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.functions.Action;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class SceneClearTask implements Action {

  public final ShareHost host;
  public final String scene;

  public SceneClearTask(ShareHost host, String scene) {
    this.host = host;
    this.scene = scene;
  }

  @Override
  public final void run() {
    // A patched result ends the run before any teardown step.
    if (PatchProxy.applyVoid(this, SceneClearTask.class, "1")) {
      return;
    }
    ShareHost h = host;
    h.session.current = null;
    h.controller.release();
    AnalyticsHub hub = AnalyticsHub.INSTANCE;
    String scenename = scene;
    Objects.requireNonNull(hub);
    // 从场景表中移除该场景
    Object applyResult = PatchProxy.applyOneRefs(scenename, hub, AnalyticsHub.class, "23");
    // A patched hub answer replaces the local removal, which is then skipped.
    if (applyResult != PatchProxyResult.class) {
      ((Boolean) applyResult).booleanValue();
      return;
    }
    Intrinsics.checkNotNullParameter(scenename, "scene");
    hub.getScenes().remove(scenename);
  }
}
