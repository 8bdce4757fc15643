/*
 * Hosts a face-effect rendering view inside a FrameLayout and forwards setup, touches and
 * lifecycle calls to the ProxyFaceMagic instance behind it. The constructor takes that instance
 * from a PatchProxy hook on ElreRixManager or, when none answers, from the provider stored by
 * ElreRixManager.initialize, then adds its view as a child. Every other method is a thin
 * pass-through guarded by its own PatchProxy hook.
 */
package app.talnetro;

import android.content.Context;
import android.widget.FrameLayout;

import app.elrerix.ElreRixProvider;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.plugin.facemagic.ProxyFaceMagic;

import java.util.Objects;

public class ElreRixView extends FrameLayout implements LifecycleListener {
  public ProxyFaceMagic magic;

  /**
   * onResume and onPause reach magic only while this flag is false.
   */
  public boolean paused = false;

  public void release() {
    if (PatchProxy.applyVoid(this, ElreRixView.class, "4"))
      return;
    // Releases the magic instance but leaves its view attached to this layout.
    this.magic.release();
  }

  public ElreRixView(Context context) {
    super(context);
    if (PatchProxy.applyVoidOneRefs(context, this, ElreRixView.class, "1"))
      return;
    ElreRixManager manager = ElreRixManager.get();
    // A hook on ElreRixManager may supply the instance and bypass the provider entirely.
    Object object = PatchProxy.applyOneRefs(context, manager, ElreRixManager.class, "1");
    ProxyFaceMagic magic;
    if (object != PatchProxyResult.class) {
      magic = (ProxyFaceMagic) object;
    } else {
      ElreRixProvider provider = manager.provider;
      // Throws NullPointerException with this message when initialize has not run, so no view is
      // built without a provider.
      Objects.requireNonNull(provider,
          "ProxyElreRixProvider cannot be null! Please invoke ElreRixManager.get().initialize() first!");
      magic = provider.createElreRix(context);
    }
    this.magic = magic;
    addView(this.magic.getView());
  }

  public void setLibraryLoaderCallback(ProxyFaceMagic.LibraryLoaderCallback callback) {
    if (PatchProxy.applyVoidOneRefs(callback, this, ElreRixView.class, "6"))
      return;
    this.magic.setLibraryLoaderCallback(callback);
  }

  public void setOnCreateCallback(ProxyFaceMagic.OnCreateCallback listener) {
    if (PatchProxy.applyVoidOneRefs(listener, this, ElreRixView.class, "7"))
      return;
    this.magic.setOnCreateCallback(listener);
  }

  public void setEffectViewListener(ProxyFaceMagic.EffectViewListener listener) {
    if (PatchProxy.applyVoidOneRefs(listener, this, ElreRixView.class, "8"))
      return;
    this.magic.setEffectViewListener(listener);
  }

  public void setEffectPath(String path) {
    if (PatchProxy.applyVoidOneRefs(path, this, ElreRixView.class, "9"))
      return;
    this.magic.setEffectPath(path);
  }

  public void dispatchTouch(ProxyFaceMagic.TouchType type, float x, float y) {
    // The isSupport check runs first, so the two floats are boxed for the hook only when
    // PatchProxy reports support for this class.
    if (PatchProxy.isSupport(ElreRixView.class) && PatchProxy.applyVoidThreeRefs(type, Float.valueOf(x), Float.valueOf(y), this, ElreRixView.class, "10"))
      return;
    this.magic.onTouch(type, x, y);
  }

  public void setBoomGameData(String json) {
    if (PatchProxy.applyVoidOneRefs(json, this, ElreRixView.class, "11"))
      return;
    this.magic.setBoomGameData(json);
  }

  @Override
  public void onResume() {
    if (PatchProxy.applyVoid(this, ElreRixView.class, "12"))
      return;
    if (!this.paused)
      this.magic.resume();
  }

  @Override
  public void onPause() {
    if (PatchProxy.applyVoid(this, ElreRixView.class, "13"))
      return;
    if (!this.paused)
      this.magic.pause();
  }
}
