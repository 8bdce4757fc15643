/*
 * Immutable pairing of a log event type with two expression values, filter and body, plus a
 * derived event name. All three inputs are null-checked at construction.
 */
package chat.ui;

import com.kuaishou.eve.kit.api.logSDK.LogEventType;

import app.expression.LogValue;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LogEventRule {
    @NotNull
    public final LogEventType type;

    @NotNull
    public final LogValue filter;

    @NotNull
    public final LogValue body;

    @NotNull
    public final String eventName;

    public LogEventRule(@NotNull final LogEventType type, @NotNull final LogValue filter, @NotNull final LogValue body) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(body, "body");
        this.type = type;
        this.filter = filter;
        this.body = body;
        // The name is "LOG." plus the type's string form, the same prefix that
        // LogEventSpec.FACTORY recognises when parsing.
        this.eventName = "LOG." + type;
    }
}
