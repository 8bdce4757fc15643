/*
 * Gson wrapper whose data member carries one SwitchConfig, which SwitchConfigJsonConsumer reads.
 * Each method first offers the call to PatchProxy and otherwise delegates to data, so equality and
 * hash depend only on that field.
 */
package app.switchconfig2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchConfigResponse {
   @com.google.gson.annotations.SerializedName("data")
   @Nullable
   public SwitchConfig data;

   @Nullable
   public final SwitchConfig getData() {
      return this.data;
   }

   public SwitchConfigResponse(@Nullable SwitchConfig data) {
      // A true result means a patch handled construction, so the argument is not stored and data
      // stays null.
      if (PatchProxy.applyVoidOneRefs(data, this, SwitchConfigResponse.class, "1")) {
         return;
      }
      this.data = data;
   }

   @Override
   @NotNull
   public String toString() {
      Object apply = PatchProxy.apply(this, SwitchConfigResponse.class, "4");
      if (apply != PatchProxyResult.class) {
         return (String)apply;
      } else {
         return "LLSwitchConfigPojo2(data=" + this.data + ')';
      }
   }

   @Override
   public int hashCode() {
      Object apply = PatchProxy.apply(this, SwitchConfigResponse.class, "5");
      if (apply != PatchProxyResult.class) {
         return ((Number)apply).intValue();
      } else {
         SwitchConfig data = this.data;
         // A null data hashes to 0, matching equals, where two null data values compare equal;
         // otherwise the SwitchConfig field-based hash is used.
         return data == null ? 0 : data.hashCode();
      }
   }

   @Override
   public boolean equals(@Nullable Object o) {
      Object apply = PatchProxy.applyOneRefs(o, this, SwitchConfigResponse.class, "6");
      if (apply != PatchProxyResult.class) {
         return (Boolean)apply;
      } else if (this == o) {
         return true;
      } else if (!(o instanceof SwitchConfigResponse)) {
         return false;
      } else {
         SwitchConfigResponse other = (SwitchConfigResponse)o;
         return Intrinsics.areEqual(this.data, other.data);
      }
   }
}
