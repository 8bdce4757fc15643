/*
 * Stands in for PluginService without touching the network. Each method first hands its arguments
 * to PatchProxy under its own string key, and any returned object other than the
 * PatchProxyResult.class sentinel is cast and returned in place of the default. Otherwise, methods
 * returning Single give Single.never(), which emits neither success nor error. Methods returning
 * Completable finish at once with Completable.complete().
 */
package app.plugin.service;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import diff.DiffFileResponse;

import io.reactivex.Single;

import model.CheckUpdateResponse;
import model.DiffResponse;
import model.PluginDispatchResponse;
import model.PluginFeaturesResponse;

import okhttp3.RequestBody;

/**
 * 不发起请求的空实现
 */
public final class NoopPluginService implements PluginService {

  @Override
  public Single<DiffResponse> queryDiff(RequestBody body) {
    // The sentinel PatchProxyResult.class means no substitute was supplied. Any other object is
    // cast to Single unchecked, so a substitute of another type fails only when a subscriber reads
    // its value.
    Object o = PatchProxy.applyOneRefs(body, this, NoopPluginService.class, "4");
    if (o != PatchProxyResult.class) {
      return (Single) o;
    }
    // Returns Single.never() rather than null.
    return Single.never();
  }

  @Override
  public Single<DiffFileResponse> tryQueryDiffFile(RequestBody body) {
    Object o = PatchProxy.applyOneRefs(body, this, NoopPluginService.class, "6");
    if (o != PatchProxyResult.class) {
      return (Single) o;
    }
    // A subscriber to this Single gets no callback at all, so code waiting on it without its own
    // timeout waits indefinitely.
    return Single.never();
  }

  @Override
  public Single<DiffFileResponse> queryDiffFile(RequestBody body) {
    Object o = PatchProxy.applyOneRefs(body, this, NoopPluginService.class, "5");
    if (o != PatchProxyResult.class) {
      return (Single) o;
    }
    return Single.never();
  }

  @Override
  public Single<PluginFeaturesResponse> queryPluginFeatures(String plugins) {
    Object o = PatchProxy.applyOneRefs(plugins, this, NoopPluginService.class, "7");
    if (o != PatchProxyResult.class) {
      return (Single) o;
    }
    return Single.never();
  }

  @Override
  public Single<PluginDispatchResponse> dispatchPlugins(String pluginUrls) {
    Object o = PatchProxy.applyOneRefs(pluginUrls, this, NoopPluginService.class, "9");
    if (o != PatchProxyResult.class) {
      return (Single) o;
    }
    return Single.never();
  }

  @Override
  public io.reactivex.Completable reportFeature(int taskId, String pluginName, String type) {
    // Same sentinel check, through the PatchProxy overload that takes an int followed by two
    // references.
    Object o = PatchProxy.applyIntObjectObject(NoopPluginService.class, "8", this, taskId, pluginName, type);
    if (o != PatchProxyResult.class) {
      return (io.reactivex.Completable) o;
    }
    // Returns io.reactivex.Completable.complete() without sending anything.
    return io.reactivex.Completable.complete();
  }

  @Override
  public Single<CheckUpdateResponse> checkUpdate(String sdkVersion, String minSdkVersion, String plugins, String source, Long lastUpdateTime) {
    // Unlike the other methods, this one asks isSupport first, so the five-element argument array
    // is only built when the check passes.
    if (PatchProxy.isSupport(NoopPluginService.class)) {
      Object o = PatchProxy.apply(new Object[]{sdkVersion, minSdkVersion, plugins, source, lastUpdateTime}, this, NoopPluginService.class, "1");
      if (o != PatchProxyResult.class) {
        return (Single) o;
      }
    }
    return Single.never();
  }

  @Override
  public io.reactivex.Completable reportLoad(String uids, String source) {
    Object o = PatchProxy.applyTwoRefs(uids, source, this, NoopPluginService.class, "2");
    if (o != PatchProxyResult.class) {
      return (io.reactivex.Completable) o;
    }
    // Completes immediately, so a caller chaining work after the report proceeds as if it had been
    // sent.
    return io.reactivex.Completable.complete();
  }

  @Override
  public io.reactivex.Completable reportDownload(String uids, String source) {
    Object o = PatchProxy.applyTwoRefs(uids, source, this, NoopPluginService.class, "3");
    if (o != PatchProxyResult.class) {
      return (io.reactivex.Completable) o;
    }
    return io.reactivex.Completable.complete();
  }
}
