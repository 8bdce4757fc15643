/*
 * Turns a dex2oat outcome for a feature into a numeric result code and, unless it is the plain
 * success code, queues a PushDex2OatLogTask on AsyncThreadFactory to log and report it. The
 * featureName argument is not part of the pushed data; only the code and the error text travel on.
 * Dex2OatResultData is the value type that the task serialises, with code and msg as its JSON
 * keys.
 */
package app.plugin.download;

import com.kwai.async.AsyncThreadFactory;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import app.common.callback.TextFlagCallback;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Dex2OatResultListener implements TextFlagCallback {

    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {}

    @Override // app.common.callback.TextFlagCallback
    public void onEvent(@NotNull String featureName, boolean succeeded, @NotNull String err) {
        // When PatchProxy handles the event, no code is computed and nothing is queued.
        if (PatchProxy.applyVoidObjectBooleanObject(Dex2OatResultListener.class, "1", this, featureName, succeeded, err)) {
            return;
        }

        // Mapping: succeeded false gives -1; succeeded true with a non-empty err gives 2; succeeded true with an empty err
        // gives 1, and nothing is sent. For example, (true, "timeout") pushes code 2.
        int resultCode = 1;
        if (!succeeded) {
            resultCode = -1;
        } else if (err.length() > 0) {
            resultCode = 2;
        }

        if (resultCode != 1) {
            // Queuing keeps serialisation and reporting off the calling thread, and err is passed
            // on unchanged as the message.
            AsyncThreadFactory.execute(new PushDex2OatLogTask(resultCode, err));
        }
    }

    public static final class Dex2OatResultData {

        @SerializedName(value = "code")
        public final int code;

        @SerializedName(value = "msg")
        @NotNull
        public final String msg;

        public Dex2OatResultData(int code, @NotNull String message) {
            this.code = code;
            this.msg = message;
        }

        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, Dex2OatResultData.class, "3");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            // The text starts with "Data(" rather than the class name.
            return "Data(code=" + this.code + ", msg=" + this.msg + ")";
        }

        public int hashCode() {
            Object apply = PatchProxy.apply(this, Dex2OatResultData.class, "4");
            // The hash combines code and msg with the multiplier 31: code 2 with a msg hash of 10
            // gives 72.
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (this.code * 31) + this.msg.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            Object apply = PatchProxy.applyOneRefs(other, this, Dex2OatResultData.class, "5");
            if (apply != PatchProxyResult.class) {
                return ((Boolean) apply).booleanValue();
            }
            if (this == other) {
                return true;
            }
            if (!(other instanceof Dex2OatResultData)) {
                return false;
            }
            Dex2OatResultData dex2OatResultData = (Dex2OatResultData) other;
            // Two instances are equal only when both code and msg match.
            return this.code == dex2OatResultData.code && Objects.equals(this.msg, dex2OatResultData.msg);
        }
    }
}
