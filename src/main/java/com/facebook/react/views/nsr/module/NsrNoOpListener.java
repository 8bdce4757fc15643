/*
 * A shared RuntimeListener whose onEvent does nothing, passed to CorePackage by NsrModuleRegistry.
 */
package com.facebook.react.views.nsr.module;

import runtime.RuntimeListener;

public final class NsrNoOpListener implements RuntimeListener {
  public static final NsrNoOpListener INSTANCE = new NsrNoOpListener();

  @Override
  public final void onEvent() {
  }
}
