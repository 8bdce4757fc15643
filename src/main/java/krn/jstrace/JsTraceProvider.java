/*
 * Tracks one JS tracing provider and turns successive stack snapshots into begin and end trace
 * lines. updateStacks compares each snapshot with the previous one kept in lastStacks and hands
 * the resulting lines to the current session's collectCallback. CollectStacksTask and
 * StopDetectTask call back into updateStacks. getScope lazily supplies the scheduler from
 * ContextFactory. getScope and updateStacks each return a patch hook's result instead when one is
 * installed.
 */
package krn.jstrace;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactContext;
import com.kuaishou.krn.apm.jstrace.KrnJsTraceProviderState;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Scheduler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import logging.KrnLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.CollectionsKt;

public final class JsTraceProvider {
   @NotNull
   public final Lazy scopeLazy;
   @Nullable
   public DetectSession session;
   /**
    * StopDetectTask reads it for the callback to notify and the payload to log.
    */
   @Nullable
   public TraceHandle pendingSession;
   /**
    * Starts as IDLE in the constructor.
    */
   @NotNull
   public AtomicReference<KrnJsTraceProviderState> state;
   @Nullable
   public WeakReference<ReactContext> reactContext;
   @NotNull
   public final LifecycleEventListener lifecycleListener;
   /**
    * The last snapshot passed to updateStacks and the baseline for the next diff. It is null at
    * first and becomes null again after StopDetectTask runs.
    */
   @Nullable
   public String lastStacks;
   @NotNull
   public static final Companion Companion = new Companion(null);

   public final Scheduler getScope() {
      Object patched = PatchProxy.apply(this, JsTraceProvider.class, "1");
      if (patched != PatchProxyResult.class) {
         return (Scheduler) patched;
      }

      return (Scheduler) this.scopeLazy.getValue();
   }

   public final void updateStacks(String stacks) {
      if (PatchProxy.applyVoidOneRefs(stacks, this, JsTraceProvider.class, "10")) {
         return;
      }

      // The baseline is swapped before the session checks, so lastStacks advances even when no
      // session or collectCallback is set, and later diffs start from this snapshot.
      String previous = this.lastStacks;
      this.lastStacks = stacks;
      // One timestamp shared by every line produced from this snapshot.
      long now = System.currentTimeMillis();
      StringBuilder builder = (new StringBuilder()).append("onCollectJsStacks for ");
      DetectSession session = this.session;
      KrnLogger.log("KrnJsTraceProvider",
              builder.append(session != null ? session.getLabel() : null).append(" : ").append(stacks).toString(), null);
      DetectSession current = this.session;
      if (current != null) {
         ResultCallback callback = current.collectCallback;
         if (callback != null) {
            // A patch hook may supply the whole formatted result; otherwise the frame lists are
            // parsed and diffed below.
            Object patched = PatchProxy.applyObjectObjectLong(TraceFormat.class, "3", null, previous, stacks, now);
            String result;
            if (patched != PatchProxyResult.class) {
               result = (String) patched;
            } else {
               Class<TraceFormat> patchClass = TraceFormat.class;
               List<String> oldFrames = TraceFormat.parseStackFrames(previous);
               List<String> newFrames = TraceFormat.parseStackFrames(stacks);
               Object patchedDiff = PatchProxy.applyObjectObjectLong(patchClass, "4", null, oldFrames, newFrames, now);
               if (patchedDiff == PatchProxyResult.class) {
                  // frames shared at the end of both stacks stay; older ones end ("E"), newer ones begin ("B")
                  ArrayList<String> events = new ArrayList<>();
                  int oldIndex = 0;
                  int shared = 0;
                  int oldLast;
                  int newLast;
                  // Counts the frames that match at the tail of both lists. Example: old [a,b,c]
                  // and new [x,b,c] give shared 2 and stop at a versus x with oldLast 0 and
                  // newLast 0. An empty list stops at once with index -1.
                  while (true) {
                     oldLast = oldFrames.size() - 1 - shared;
                     newLast = newFrames.size() - 1 - shared;
                     if (oldLast < 0 || newLast < 0 || !Intrinsics.areEqual(newFrames.get(newLast), oldFrames.get(oldLast))) {
                        break;
                     }
                     shared++;
                  }

                  // End lines go out from index 0 up to oldLast, then begin lines from newLast
                  // down to 0; the example yields an E line for a, then a B line for x. A null
                  // previous snapshot produces only B lines, and a null new one only E lines.
                  if (oldLast >= 0) {
                     while (true) {
                        events.add(TraceFormat.formatFrame(now, oldFrames.get(oldIndex), "E"));
                        if (oldIndex == oldLast) {
                           break;
                        }
                        oldIndex++;
                     }
                  }

                  for (; -1 < newLast; newLast--) {
                     events.add(TraceFormat.formatFrame(now, newFrames.get(newLast), "B"));
                  }

                  // Lines are joined with newlines and no limit, so the truncation text is never
                  // used.
                  result = CollectionsKt.joinToString(events, "\n", "", "", -1, "...", null);
               } else {
                  result = (String) patchedDiff;
               }
            }

            // Reported as success for every snapshot, even when no lines were produced.
            callback.onResult(true, result);
         }
      }
   }

   public JsTraceProvider(@NotNull LifecycleEventListener mReactContextListener) {
      // A null listener throws before any field is set.
      Intrinsics.checkNotNullParameter(mReactContextListener, "mReactContextListener");
      this.state = new AtomicReference<>(KrnJsTraceProviderState.IDLE);
      this.lifecycleListener = mReactContextListener;
      this.scopeLazy = LazyKt.lazy(ContextFactory.INSTANCE);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
