/*
 * Serializable result carrying an int code and an optional message, which Gson maps to the JSON
 * keys result and message.
 */
package app.kds.bridge;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class BridgeResult implements Serializable {

      @SerializedName("result")
      public int result;

      @SerializedName("message")
      @Nullable
      public String errorMsg;

      @Nullable
      public final String getErrorMsg() {
            return this.errorMsg;
      }

      public final int getResult() {
            return this.result;
      }

      public BridgeResult(int result, @Nullable String errorMsg) {
            // When PatchProxy reports that it handled the constructor, both fields keep their
            // defaults, 0 and null.
            if (PatchProxy.applyVoidIntObject(BridgeResult.class, "1", this, result, errorMsg)) {
                  return;
            }

            this.result = result;
            this.errorMsg = errorMsg;
      }
}
