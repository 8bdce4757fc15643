/*
 * Builds log messages and passes them to a replaceable writer. log wraps a tag, sub-tag and
 * content strings in an ExtendedLogMessage and hands it to the current SwitchLog writer, a
 * StreamLogger by default. One shared instance lives in LogManagerHolder.Instances.
 */
package app.switchlog;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import switchlog.ExtendedLogMessage;
import switchlog.StreamLogger;
import switchlog.SwitchLog;

public final class SwitchLogHelper {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public Map<String, Long> keyTimestamps;

    /**
     * Public and mutable, so callers can swap the destination; each log call uses whatever writer
     * is set at that moment.
     */
    @NotNull
    public SwitchLog writer;

    public SwitchLogHelper() {
        if (PatchProxy.applyVoid(this, SwitchLogHelper.class, "1")) {
            return;
        }
        // Assigned only when PatchProxy.applyVoid returns false; otherwise the constructor returns
        // before either field is set.
        this.keyTimestamps = new HashMap();
        this.writer = new StreamLogger();
    }

    public final void log(@Nullable String tag, @Nullable String subTag, @NotNull String... content) {
        if (PatchProxy.applyVoidThreeRefs(tag, subTag, content, this, SwitchLogHelper.class, "9")) {
            return;
        }
        Intrinsics.checkNotNullParameter(content, "content");
        ExtendedLogMessage.Companion companion = ExtendedLogMessage.COMPANION;
        // The message is built from a separate copy of the varargs array rather than the caller's
        // array.
        String[] contentCopy = Arrays.copyOf(content, content.length);
        Objects.requireNonNull(companion);
        Object result = PatchProxy.applyThreeRefs(tag, subTag, contentCopy, companion, ExtendedLogMessage.Companion.class, "1");
        ExtendedLogMessage message;
        if (result != PatchProxyResult.class) {
            message = (ExtendedLogMessage) result;
        } else {
            Intrinsics.checkNotNullParameter(contentCopy, "content");
            // On this path the first argument is the fixed value "C"; a PatchProxy result replaces
            // the whole message instead.
            message = new ExtendedLogMessage("C", tag, subTag, contentCopy);
        }
        this.writer.log(message);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
