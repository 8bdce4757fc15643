/*
 * Facade that implements both NetCheckApi and NetEngine by delegation: network checks and their
 * timeout go to a NetCheckerImpl, and the other operations go to an EngineImpl. The constructor
 * builds both from the same network type. Each method first asks PatchProxy whether the call is
 * already handled. If it is, a void method returns early and a value method returns the proxy's
 * value instead of delegating. Lifecycle calls (start, pause, stop, shutdown) pass straight
 * through to the engine.
 */
package app.network.aegon;

import aegon.chrome.net.NetInfo;

import android.content.Context;

import com.kuaishou.aegon.engine.EngineImpl;
import com.kuaishou.aegon.netcheck.NetCheckApi;
import com.kuaishou.aegon.netcheck.NetCheckerImpl;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.Executor;

import vk.NetEngine;

import yk.PageTrackerCache;

public class NetCheckEngine implements NetCheckApi, NetEngine {
  /**
   * Copy of the network type passed to the constructor; both delegates are built with the same
   * value.
   */
  public int netType;
  public NetEngine engine;
  public NetCheckApi netChecker;
  public NetCheckEngine(@androidx.annotation.NonNull Context context, int networkType) {
    // When the proxy intercepts construction, the constructor returns before any field is set,
    // which leaves engine and netChecker null and netType 0.
    if (PatchProxy.applyVoidObjectInt(NetCheckEngine.class, "1", this, context, networkType)) {
      return;
    }

    this.netType = networkType;
    this.netChecker = new NetCheckerImpl(networkType);
    this.engine = new EngineImpl(context, networkType);
  }
  @Override
  public void start() {
    if (PatchProxy.applyVoid(this, NetCheckEngine.class, "15")) {
      return;
    }

    engine.start();
  }
  @Override
  public void pause() {
    if (PatchProxy.applyVoid(this, NetCheckEngine.class, "13")) {
      return;
    }

    engine.pause();
  }
  @Override
  public void stop() {
    if (PatchProxy.applyVoid(this, NetCheckEngine.class, "10")) {
      return;
    }

    engine.stop();
  }
  @Override
  public void shutdown() {
    if (PatchProxy.applyVoid(this, NetCheckEngine.class, "8")) {
      return;
    }

    engine.shutdown();
  }
  @Override
  public void configure(@androidx.annotation.NonNull String option, int netType, int config) {
    if (PatchProxy.applyVoidObjectIntInt(NetCheckEngine.class, "9", this, option, netType, config)) {
      return;
    }

    engine.configure(option, netType, config);
  }
  @Override
  public void setOption(String option, boolean isOn) {
    if (PatchProxy.applyVoidObjectBoolean(NetCheckEngine.class, "12", this, option, isOn)) {
      return;
    }

    engine.setOption(option, isOn);
  }
  @Override
  public long getCheckInterval() {
    // For value-returning methods the proxy signals "not handled" by returning the
    // PatchProxyResult class object itself; any other object is taken as the result and unboxed
    // through Number.
    Object apply = PatchProxy.apply(this, NetCheckEngine.class, "14");
    if (apply != PatchProxyResult.class) {
      return ((Number) apply).longValue();
    }

    return engine.getCheckInterval();
  }
  @Override
  public long checkNetwork(@androidx.annotation.NonNull PageTrackerCache trackerCache, @androidx.annotation.NonNull NetCheckApi.NetCheckCallback callback,
          @androidx.annotation.NonNull Executor executor) {
    Object apply = PatchProxy.applyThreeRefs(trackerCache, callback, executor, this, NetCheckEngine.class, "2");
    if (apply != PatchProxyResult.class) {
      return ((Number) apply).longValue();
    }

    // This method and setTimeout are the only calls routed to netChecker rather than engine; the
    // returned long comes straight from it.
    return netChecker.checkNetwork(trackerCache, callback, executor);
  }
  @Override
  public void setTimeout(long timeoutMs) {
    if (PatchProxy.applyVoidLong(NetCheckEngine.class, "3", this, timeoutMs)) {
      return;
    }

    netChecker.setTimeout(timeoutMs);
  }
  @Override
  @Deprecated
  public NetInfo getNetInfo() {
    // Unlike every other method here, no proxy check comes before this delegation.
    return engine.getNetInfo();
  }
  @Override
  @androidx.annotation.NonNull
  public String getDescription() {
    Object apply = PatchProxy.apply(this, NetCheckEngine.class, "11");
    if (apply != PatchProxyResult.class) {
      // A proxy result is cast directly to String, so a non-String result would raise
      // ClassCastException here.
      return (String) apply;
    }

    return engine.getDescription();
  }
  @Override
  public void setHosts(@androidx.annotation.NonNull String hostName, @androidx.annotation.NonNull String[] ips) {
    if (PatchProxy.applyVoidTwoRefs(hostName, ips, this, NetCheckEngine.class, "4")) {
      return;
    }

    engine.setHosts(hostName, ips);
  }
  @Override
  public void addHost(String hostName) {
    if (PatchProxy.applyVoidOneRefs(hostName, this, NetCheckEngine.class, "7")) {
      return;
    }

    engine.addHost(hostName);
  }
  @Override
  public void probe(@androidx.annotation.NonNull String host, @androidx.annotation.NonNull String[] ips, String[] nqs, boolean forceProbe) {
    // Here PatchProxy.isSupport is checked first, and the four-argument dispatch runs only when it
    // returns true; forceProbe is boxed and passed among the refs.
    if (PatchProxy.isSupport(NetCheckEngine.class) && PatchProxy.applyVoidFourRefs(host, ips, nqs, forceProbe, this, NetCheckEngine.class, "5")) {
      return;
    }

    engine.probe(host, ips, nqs, forceProbe);
  }
  @Override
  public void prepare(@androidx.annotation.NonNull String host, String[] ips, boolean forceProbe) {
    if (PatchProxy.applyVoidObjectObjectBoolean(NetCheckEngine.class, "6", this, host, ips, forceProbe)) {
      return;
    }

    engine.prepare(host, ips, forceProbe);
  }
}
