/*
 * Message with a type and a markdown body, whose fields Gson writes under "msgType" and
 * "markdown". The constructor takes a bit mask that can replace the given type with "markdown".
 * equals, hashCode and toString use both fields, and equals and hashCode call methods on them, so
 * both must be non-null there.
 */
package app.util3;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MarkDownMessage {

    @SerializedName("msgType") public final String msgType;
    @SerializedName("markdown") public final MarkDown markDown;

    // Bit 0 of defaults selects the default message type.
    public MarkDownMessage(String msgType, MarkDown markDown, int defaults, DefaultConstructorMarker marker) {
        String type;
        // Any mask with bit 0 set, such as 1 or 3, yields "markdown" whatever type was passed; 0
        // keeps the passed type.
        if ((defaults & 1) != 0) {
            type = "markdown";
        } else {
            type = msgType;
        }
        this.msgType = type;
        this.markDown = markDown;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof MarkDownMessage)) return false;
        MarkDownMessage that = (MarkDownMessage) other;
        return msgType.equals(that.msgType) &&
                markDown.equals(that.markDown);
    }

    @Override
    public int hashCode() {
        // Combines the type hash with the body hash using factor 31.
        return msgType.hashCode() * 31 + markDown.hashCode();
    }

    @Override
    public @NotNull String toString() {
        return "MarkDownMessage(msgType=" + this.msgType + ", markDown=" + this.markDown + ")";
    }
}
