package ksk.loader;

import android.content.Context;

import com.kwai.kop.pecan.KskManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import ro3.a_2;
import so3.n0_2;

public final class ContextProvider extends n0_2<Context> implements a_2<Context> {
  public static final ContextProvider INSTANCE = new ContextProvider();

  public ContextProvider() {
    super(0);
  }

  /**
   * Reads the context from KskManager's lazy config, so that config must be available when this is
   * first invoked.
   */
  @Override
  public final @NotNull Context invoke() {
    Object apply = PatchProxy.apply(this, ContextProvider.class, "1");
    return (Context) (apply != PatchProxyResult.class ? apply : KskManager.instance.getLazyConfig().getContext());
  }
}
