/*
 * Payload of a network error event, serialized by Gson under the keys path, error, type and
 * message.
 */
package netmonitor;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 网络错误event
 */
public final class NetErrorEvent {
    @JvmField
    @NotNull
    @SerializedName("path")
    public final String path;
    @JvmField
    @NotNull
    @SerializedName("error")
    public final String error;
    @JvmField
    @NotNull
    @SerializedName("type")
    public final String type;
    @JvmField
    @NotNull
    @SerializedName("message")
    public final String message;

    /**
     * Bit 4 of mask substitutes net for type and bit 8 substitutes an empty message, e.g. mask 12
     * applies both; path and error have no default, and any null left fails the checks below.
     */
    public NetErrorEvent(String path2, String error2, String type2, String message2, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        String gt = (mask & 4) != 0 ? "net" : type2;
        message2 = (mask & 8) != 0 ? "" : message2;
        Intrinsics.checkNotNullParameter(path2, "path");
        Intrinsics.checkNotNullParameter(error2, "error");
        Intrinsics.checkNotNullParameter(gt, "type");
        Intrinsics.checkNotNullParameter(message2, "message");
        this.path = path2;
        this.error = error2;
        this.type = gt;
        this.message = message2;
    }
}
