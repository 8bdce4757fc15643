/*
 * Process-wide registry that, on class load, opens a preference store named KBubbleTkBridge
 * through MmkvPreferences. It then fills a list with six bridge commands in this order: observe,
 * query, notify, remove, clear and update. Callers reach both through INSTANCE and the static
 * fields.
 */
package app.bubble.bridge;

import android.content.SharedPreferences;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.mmkv.MmkvPreferences;

import env.AppEnvironment;

import kotlin.jvm.internal.Intrinsics;

public final class BubbleCommendRegistry {
   @NotNull
   public static final BubbleCommendRegistry INSTANCE = new BubbleCommendRegistry();
   @NotNull
   public static final SharedPreferences preferences;
   @NotNull
   public static final List<BridgeCallback> commends;

   static {
      SharedPreferences obtained = MmkvPreferences.getPreferences(AppEnvironment.getContext(), "KBubbleTkBridge", 0);
      Intrinsics.checkNotNullExpressionValue(obtained, "obtain(...)");
      preferences = obtained;
      // Must be assigned before the registrations below, since addCommend appends to this list.
      commends = new ArrayList<BridgeCallback>();
      // Registration is skipped when either patch hook reports it handled the call, which leaves
      // the list empty.
      if (!PatchProxy.applyVoid(null, BubbleCommendRegistry.class, "1")
            && !PatchProxy.applyVoid(null, BubbleCommends.class, "1")) {
         INSTANCE.addCommend(new BubbleCommends.ObserveCommend());
         INSTANCE.addCommend(new BubbleCommends.QueryCommend());
         INSTANCE.addCommend(new BubbleCommends.NotifyCommend());
         INSTANCE.addCommend(new BubbleCommends.RemoveCommend());
         INSTANCE.addCommend(new BubbleCommends.ClearCommend());
         INSTANCE.addCommend(new BubbleCommends.UpdateCommend());
      }
   }
   @NotNull
   public final SharedPreferences getPreferences() {
      return preferences;
   }

   /**
    * Appends without a duplicate check, so adding the same command twice keeps both entries; a
    * null argument is rejected.
    */
   public final void addCommend(@NotNull final BridgeCallback commend) {
      if (PatchProxy.applyVoidOneRefs(commend, this, BubbleCommendRegistry.class, "2")) {
         return;
      }
      Intrinsics.checkNotNullParameter(commend, "commend");
      commends.add(commend);
   }
}
