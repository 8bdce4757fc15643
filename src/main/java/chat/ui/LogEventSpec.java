/*
 * Expression node for "LOG.<type>" tokens, built by the FACTORY parser. The node keeps the full
 * token and the resolved LogEventType, and evaluating it yields 0 unless PatchProxy supplies a
 * result.
 */
package chat.ui;

import com.kuaishou.eve.kit.api.logSDK.LogEventType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.expression.node.Node;
import app.expression.node.NodeFactory;

import app.expression.FunctionContext;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogEventSpec extends Node {
    @NotNull
    public static final Companion Companion = new Companion(null);

    // Parses names of the form "LOG.<type>"; unknown types map to LogEventType.unknown
    @NotNull
    public static final NodeFactory FACTORY = new NodeFactory() {
        @Override
        public Node parse(String s) {
            Object apply = PatchProxy.applyOneRefs(s, this, getClass(), "1");
            if (apply != PatchProxyResult.class) {
                return (Node) apply;
            }
            Intrinsics.checkNotNullParameter(s, "str");
            // The match is case-sensitive, so other strings, "log." included, get null from this
            // factory.
            if (!StringsKt.startsWith(s, "LOG.", false)) {
                return null;
            }
            // substring(4) drops the four-character "LOG." prefix, so "LOG.FOO" looks up the
            // constant named FOO.
            String strSubstring5 = s.substring(4);
            Intrinsics.checkNotNullExpressionValue(strSubstring5, "substring(...)");
            try {
                // Enum.valueOf needs an exact constant name. An unmatched name throws
                // IllegalArgumentException, which falls back to unknown, so a "LOG." token always
                // yields a node.
                return new LogEventSpec(s, LogEventType.valueOf(strSubstring5));
            } catch (IllegalArgumentException unused) {
                return new LogEventSpec(s, LogEventType.unknown);
            }
        }

        @Override
        public int priority() {
            return 20;
        }
    };

    @NotNull
    public final String name;

    @NotNull
    public final LogEventType type;

    public LogEventSpec(@NotNull final String name, @NotNull final LogEventType type) {
        // The node is named with the full token, prefix included, not just the type part.
        super(name);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.type = type;
    }

    @Override
    @NotNull
    public Object evaluate(@Nullable final FunctionContext context, @Nullable final Object obj) {
        Object apply = PatchProxy.applyTwoRefs(context, obj, this, LogEventSpec.class, "1");
        // Without a patch result this always returns Integer 0. Neither the context nor the object
        // is read.
        return apply != PatchProxyResult.class ? apply : 0;
    }

    /**
     * Empty holder. The marker constructor ignores its argument.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }
}
