/*
 * Provider that ElreRixPackage registers for ElreRixView; each get call builds a fresh
 * FMEffectRenderViewManager unless a PatchProxy hook returns an object, which is then cast and
 * returned.
 */
package app.talnetro;

import com.kwai.kds.facemagic.FMEffectRenderViewManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import javax.inject.Provider;

public final class ViewManagerFactory<T> implements Provider {
  public static final ViewManagerFactory INSTANCE = new ViewManagerFactory();

  @Override
  public Object get() {
    Object object = PatchProxy.apply(this, ViewManagerFactory.class, "1");
    return object != PatchProxyResult.class ? (FMEffectRenderViewManager) object : new FMEffectRenderViewManager();
  }
}
