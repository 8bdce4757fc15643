/*
 * Supplies process-wide shared logging objects. The nested Instances class creates one
 * LogManagerHolder, one SwitchLogHelper and one SceneLogManager in its static initialiser.
 * Companion.getInstance returns the shared holder, and the holder's getSwitchLogHelper returns the
 * shared helper, unless PatchProxy supplies a replacement.
 */
package app.switchlog;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LogManagerHolder {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final SwitchLogHelper getSwitchLogHelper() {
        Object apply = PatchProxy.apply(this, LogManagerHolder.class, "4");
        // Every holder, including ones made through the public constructor, returns the same
        // shared helper.
        return apply != PatchProxyResult.class ? (SwitchLogHelper) apply : Instances.INSTANCE.getSwitchLogHelper();
    }

    public LogManagerHolder() {
    }

    public LogManagerHolder(DefaultConstructorMarker marker) {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        @NotNull
        public final LogManagerHolder getInstance() {
            Object apply = PatchProxy.apply(this, Companion.class, "1");
            if (apply != PatchProxyResult.class) {
                return (LogManagerHolder) apply;
            }
            // Reading Instances.INSTANCE first makes sure the Instances class and its static
            // fields are initialised before logManager is read.
            Objects.requireNonNull(Instances.INSTANCE);
            return Instances.logManager;
        }
    }

    public static final class Instances {

        @NotNull
        public static final Instances INSTANCE = new Instances();

        @NotNull
        public static final LogManagerHolder logManager = new LogManagerHolder(null);

        @NotNull
        public static final SwitchLogHelper switchLogHelper = new SwitchLogHelper();

        @NotNull
        public static final SceneLogManager sceneLogManager = new SceneLogManager();

        @NotNull
        public final SwitchLogHelper getSwitchLogHelper() {
            return switchLogHelper;
        }
    }
}
