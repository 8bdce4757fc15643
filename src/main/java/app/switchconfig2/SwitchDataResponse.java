/*
 * Gson wrapper whose data member carries one SwitchConfigPojo, the shape SwitchConfigConsumer
 * unwraps to reach the JSON config. Each method first offers the call to PatchProxy and otherwise
 * delegates to data, so two wrappers are equal and hash alike exactly when their data values are.
 */
package app.switchconfig2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.config.switches.SwitchConfigPojo;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchDataResponse {
   @com.google.gson.annotations.SerializedName("data")
   @Nullable
   public SwitchConfigPojo data;

   @Nullable
   public final SwitchConfigPojo getData() {
      return this.data;
   }

   public SwitchDataResponse(@Nullable SwitchConfigPojo data) {
      // When a patch handles construction, the argument is not stored and data stays null.
      if (PatchProxy.applyVoidOneRefs(data, this, SwitchDataResponse.class, "1")) {
         return;
      }
      this.data = data;
   }

   @Override
   @NotNull
   public String toString() {
      Object apply = PatchProxy.apply(this, SwitchDataResponse.class, "4");
      if (apply != PatchProxyResult.class) {
         return (String)apply;
      } else {
         return "LLSwitchConfigPojo(data=" + this.data + ")";
      }
   }

   @Override
   public int hashCode() {
      Object apply = PatchProxy.apply(this, SwitchDataResponse.class, "5");
      if (apply != PatchProxyResult.class) {
         return ((Number)apply).intValue();
      } else {
         SwitchConfigPojo data = this.data;
         // Null data hashes to 0, matching equals, where two null data values compare equal.
         return data == null ? 0 : data.hashCode();
      }
   }

   @Override
   public boolean equals(@Nullable Object o) {
      Object apply = PatchProxy.applyOneRefs(o, this, SwitchDataResponse.class, "6");
      if (apply != PatchProxyResult.class) {
         return (Boolean)apply;
      } else if (this == o) {
         return true;
      } else if (!(o instanceof SwitchDataResponse)) {
         return false;
      } else {
         SwitchDataResponse other = (SwitchDataResponse)o;
         return Intrinsics.areEqual(this.data, other.data);
      }
   }

}
