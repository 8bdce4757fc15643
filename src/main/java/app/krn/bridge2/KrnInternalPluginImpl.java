/*
 * Exposes KRN internals through KrnInternalPlugin. It reports whether any React JS instance has
 * reached READY, reads the profile and debug options from BundleManager settings, forwards
 * messages to the KrnInitializer call-source log, and binds an error to an empty-state view. Every
 * non-trivial method first asks PatchProxy and uses its result unless that result is the
 * PatchProxyResult class sentinel.
 */
package app.krn.bridge2;

import android.view.View;

import app.factory.Readiness;
import app.krn.perf.KrnInitializer;
import app.rn.bridge.BundleManager;

import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.instance.KrnReactInstanceState;
import com.kwai.library.widget.emptyview.KwaiEmptyStateView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import emptystate.EmptyStateBinder;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import krnlog.PerfLogger;

import krnplugin.KrnInternalPlugin;

import org.jetbrains.annotations.Nullable;

import krncontext.PageContext;

@kotlin.jvm.internal.SourceDebugExtension("SMAP\nKrnInternalPluginImpl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KrnInternalPluginImpl.kt\ncom/kwai/kds/krn/KrnInternalPluginImpl\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,47:1\n1755#2,3:48\n*S KotlinDebug\n*F\n+ 1 KrnInternalPluginImpl.kt\ncom/kwai/kds/krn/KrnInternalPluginImpl\n*L\n26#1:48,3\n*E\n")
public class KrnInternalPluginImpl implements KrnInternalPlugin {
   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   public void setImpl(@Nullable Readiness list) {
   }

   @Override
   public boolean hasReadyInstance() {
      Object result = PatchProxy.apply(this, KrnInternalPluginImpl.class, "1");
      if (result != PatchProxyResult.class) {
         return (Boolean) result;
      } else {
         boolean hasReady = false;
         // Only instances of the REACT JS framework are considered.
         List<KrnReactInstance> list = BundleManager.Companion.getInstanceManager().getInstances(JsFramework.REACT);
         // An empty list skips the loop and leaves hasReady false.
         if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<KrnReactInstance> iterator = list.iterator();

            while(true) {
               if (iterator.hasNext()) {
                  KrnReactInstance instance = iterator.next();
                  // isAtLeast accepts READY or any later state. For example, with one loading and
                  // one ready instance, the first is skipped and the second returns true.
                  if (!instance.getState().isAtLeast(KrnReactInstanceState.READY)) {
                     continue;
                  }

                  hasReady = true;
                  break;
               }

               // Reached only when the iterator runs out without finding a ready instance.
               hasReady = false;
               break;
            }
         }

         return hasReady;
      }
   }

   @Override
   public boolean isProfileEnabled() {
      Object result = PatchProxy.apply(this, KrnInternalPluginImpl.class, "2");
      if (result != PatchProxyResult.class) {
         return (Boolean) result;
      } else {
         // The value comes from the shared BundleManager settings, not from any state kept here.
         return BundleManager.Companion.getSettings().profileOption().isEnabled();
      }
   }

   @Override
   public boolean isDebugEnabled() {
      Object result = PatchProxy.apply(this, KrnInternalPluginImpl.class, "3");
      if (result != PatchProxyResult.class) {
         return (Boolean) result;
      } else {
         return BundleManager.Companion.getSettings().debugOption().isEnabled();
      }
   }

   @Override
   public void logMessage(@Nullable String message) {
      if (!PatchProxy.applyVoidOneRefs(message, this, KrnInternalPluginImpl.class, "4")) {
         // The message, possibly null, is passed unchanged to logCallSource.
         KrnInitializer.getInstance().logCallSource(message);
      }
   }

   @Override
   public void showErrorState(@Nullable View view, @Nullable Throwable error, @Nullable Object context) {
      if (!PatchProxy.applyVoidThreeRefs(view, error, context, this, KrnInternalPluginImpl.class, "5")) {
         PerfLogger perfLogger = PerfLogger.INSTANCE;
         // Binding needs the PerfLogger guard to return false, the view to be a KwaiEmptyStateView
         // and the context to be a PageContext. A null or other-typed view or context does
         // nothing.
         if (!PatchProxy.applyVoidThreeRefs(view, error, context, perfLogger, PerfLogger.class, "1")
                 && view instanceof KwaiEmptyStateView
                 && context instanceof PageContext) {
            EmptyStateBinder.INSTANCE.bind((KwaiEmptyStateView) view, error, (PageContext) context);
         }
      }
   }
}
