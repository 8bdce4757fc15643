/*
 * Holds an on/off flag, an integer mode and an optional uri as a serializable value. toString
 * writes them as a JSON object, with enable as 1 or 0 and uri left out when null. equals and
 * hashCode cover all three fields.
 */
package app.control;

import kotlin.text.StringsKt;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SwitchConfig implements Serializable {
    public static final SwitchConfigCompanion Companion = new SwitchConfigCompanion(null);
    public static final long serialVersionUID = 0;
    public boolean enable;
    public int mode;
    @Nullable
    public String uri = "";

    public SwitchConfig() {
    }

    public SwitchConfig(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final int getMode() {
        return this.mode;
    }

    @Nullable
    public final String getUri() {
        return this.uri;
    }

    @Override
    public int hashCode() {
        // For example, mode 2, enable true and a null uri give (2*31+1)*31+0 = 1953.
        int i = ((this.mode * 31) + (this.enable ? 1 : 0)) * 31;
        String uri = this.uri;
        return i + (uri != null ? uri.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            // Storing enable as 1 or 0 makes the JSON hold a number rather than a boolean.
            json.put("enable", this.enable ? 1 : 0);
            json.put("mode", this.mode);
            String uri = this.uri;
            if (uri != null) {
                json.put("uri", uri);
            }
            String result = json.toString();
            Intrinsics.checkNotNullExpressionValue(result, "json.toString()");
            return result;
        } catch (Throwable thrown) {
            // JSONException is checked, so rethrow passes any failure on unchecked without
            // wrapping it. This line never returns normally.
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        SwitchConfig switchConfig;
        if (this == obj) {
            return true;
        }
        return (obj instanceof SwitchConfig) && this.enable == (switchConfig = (SwitchConfig) obj).enable && this.mode == switchConfig.mode && StringsKt.equals(this.uri, switchConfig.uri, false);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast has no effect and the original Throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public static final class SwitchConfigCompanion {
        public SwitchConfigCompanion() {
        }

        public SwitchConfigCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
