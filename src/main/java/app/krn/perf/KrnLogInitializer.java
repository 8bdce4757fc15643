/*
 * Init hook that forwards each call's source string to KrnInitializer.logCallSource on the
 * singleton.
 */
package app.krn.perf;

import com.kwai.robust.PatchProxy;

import krninit.InitHook;

public class KrnLogInitializer implements InitHook {

  @Override
  public void init(String source) {
    if (PatchProxy.applyVoidOneRefs(source, this, KrnLogInitializer.class, "1")) {
      return;
    }
    KrnInitializer.getInstance().logCallSource(source);
  }
}
