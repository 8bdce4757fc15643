package app.plugin.service;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import diff.DiffFileResponse;

import fn3.a0_2;

import model.CheckUpdateResponse;
import model.DiffResponse;
import model.PluginDispatchResponse;
import model.PluginFeaturesResponse;

import okhttp3.RequestBody;

/**
 * 不发起请求的空实现
 */
public final class NoopPluginService implements PluginService {

  /**
   * Each method has its own patch id, "1" to "9", and ids must stay unique in this class. Without
   * a patch, nothing is sent and the arguments are ignored.
   */
  @Override
  public a0_2<DiffResponse> queryDiff(RequestBody body) {
    Object o = PatchProxy.applyOneRefs(body, this, NoopPluginService.class, "4");
    if (o != PatchProxyResult.class) {
      return (a0_2) o;
    }
    // Returns a0_2.s() rather than null.
    a0_2<DiffResponse> s = a0_2.s();
    return s;
  }

  @Override
  public a0_2<DiffFileResponse> tryQueryDiffFile(RequestBody body) {
    Object o = PatchProxy.applyOneRefs(body, this, NoopPluginService.class, "6");
    if (o != PatchProxyResult.class) {
      return (a0_2) o;
    }
    a0_2<DiffFileResponse> s = a0_2.s();
    return s;
  }

  @Override
  public a0_2<DiffFileResponse> queryDiffFile(RequestBody body) {
    Object o = PatchProxy.applyOneRefs(body, this, NoopPluginService.class, "5");
    if (o != PatchProxyResult.class) {
      return (a0_2) o;
    }
    a0_2<DiffFileResponse> s = a0_2.s();
    return s;
  }

  @Override
  public a0_2<PluginFeaturesResponse> queryPluginFeatures(String plugins) {
    Object o = PatchProxy.applyOneRefs(plugins, this, NoopPluginService.class, "7");
    if (o != PatchProxyResult.class) {
      return (a0_2) o;
    }
    a0_2<PluginFeaturesResponse> s = a0_2.s();
    return s;
  }

  @Override
  public a0_2<PluginDispatchResponse> dispatchPlugins(String pluginUrls) {
    Object o = PatchProxy.applyOneRefs(pluginUrls, this, NoopPluginService.class, "9");
    if (o != PatchProxyResult.class) {
      return (a0_2) o;
    }
    a0_2<PluginDispatchResponse> s = a0_2.s();
    return s;
  }

  @Override
  public fn3.a_2 reportFeature(int taskId, String pluginName, String type) {
    // taskId is handed to the patch as a primitive int.
    Object o = PatchProxy.applyIntObjectObject(NoopPluginService.class, "8", this, taskId, pluginName, type);
    if (o != PatchProxyResult.class) {
      return (fn3.a_2) o;
    }
    // Returns fn3.a_2.f() without sending anything.
    fn3.a_2 completable = fn3.a_2.f();
    return completable;
  }

  @Override
  public a0_2<CheckUpdateResponse> checkUpdate(String sdkVersion, String minSdkVersion, String plugins, String source, Long lastUpdateTime) {
    // Five arguments need the generic apply with an Object array. That array is built only when
    // isSupport reports a patch.
    if (PatchProxy.isSupport(NoopPluginService.class)) {
      Object o = PatchProxy.apply(new Object[]{sdkVersion, minSdkVersion, plugins, source, lastUpdateTime}, this, NoopPluginService.class, "1");
      if (o != PatchProxyResult.class) {
        return (a0_2) o;
      }
    }
    a0_2<CheckUpdateResponse> s = a0_2.s();
    return s;
  }

  @Override
  public fn3.a_2 reportLoad(String uids, String source) {
    Object o = PatchProxy.applyTwoRefs(uids, source, this, NoopPluginService.class, "2");
    if (o != PatchProxyResult.class) {
      return (fn3.a_2) o;
    }
    fn3.a_2 completable = fn3.a_2.f();
    return completable;
  }

  @Override
  public fn3.a_2 reportDownload(String uids, String source) {
    Object o = PatchProxy.applyTwoRefs(uids, source, this, NoopPluginService.class, "3");
    if (o != PatchProxyResult.class) {
      return (fn3.a_2) o;
    }
    fn3.a_2 completable = fn3.a_2.f();
    return completable;
  }
}
