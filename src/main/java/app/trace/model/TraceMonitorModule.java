/*
 * Bundles the inputs that configure a TraceMonitor: a callback telling whether launch has
 * finished, a compressor, an optional lazily created launch-finished stream, lists of trackers and
 * configurators, and an upload service assigned after construction. The nested Builder gathers
 * these values and requires the launch callback. When no compressor was set, it supplies one that
 * loads the zcompress native library. The resulting module shares the builder's lists rather than
 * holding its own.
 */
package app.trace.model;

import com.kwai.performance.fluency.trace.monitor.TraceMonitor;

import utility.NativeLibLoader;
import app.monitor.ConfigBuilder;
import app.monitor.UploadService;
import kotlin.Lazy;
import app.trace.compress.ZstdCompressor;
import app.trace.configurator.TraceConfigurator;
import app.trace.tracker.TraceTracker;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TraceMonitorModule extends ConfigBuilder<TraceMonitor> {
    @NotNull
    @JvmField
    public final Function0<Boolean> isLaunchFinishInvoker;
    @NotNull
    @JvmField
    public final ZstdCompressor zstdCompressor;
    @Nullable
    @JvmField
    public final Lazy<Observable<Boolean>> launchFinishSignal;
    @NotNull
    @JvmField
    public final List<TraceTracker> traceTrackers;
    @NotNull
    @JvmField
    public final List<TraceConfigurator<?>> traceConfigurators;
    /** Uploads finished traces of modes 1 and 2; the host sets it. */
    @Nullable
    @JvmField
    public UploadService uploadService;

    /**
     * launchFinishSignal may be null. The lists are stored as passed, and the casts only change
     * the declared element type, since generics are erased at run time.
     */
    public TraceMonitorModule(@NotNull Function0<Boolean> isLaunchFinishInvoker, @NotNull ZstdCompressor zstdCompressor, @Nullable Lazy<Observable<Boolean>> launchFinishSignal, @NotNull List<? extends TraceTracker> traceTrackers, @NotNull List<? extends TraceConfigurator<?>> traceConfigurators) {
        Intrinsics.checkNotNullParameter(isLaunchFinishInvoker, "isLaunchFinishInvoker");
        Intrinsics.checkNotNullParameter(zstdCompressor, "zstdCompressor");
        Intrinsics.checkNotNullParameter(traceTrackers, "traceTrackers");
        Intrinsics.checkNotNullParameter(traceConfigurators, "traceConfigurators");
        this.isLaunchFinishInvoker = isLaunchFinishInvoker;
        this.zstdCompressor = zstdCompressor;
        this.launchFinishSignal = launchFinishSignal;
        this.traceTrackers = (List<TraceTracker>) traceTrackers;
        this.traceConfigurators = (List<TraceConfigurator<?>>) (List) traceConfigurators;
    }

    /**
     * Mutable collector for the module's inputs. The tracker and configurator fields are final, so
     * callers fill the lists in place.
     */
    public static final class Builder implements ConfigBuilder.Buildable<TraceMonitorModule> {
        /**
         * Has no default; build() fails if it is still null.
         */
        public Function0<Boolean> isLaunchFinishInvoker;
        @Nullable
        public ZstdCompressor zstdCompressor;
        @Nullable
        public Lazy<Observable<Boolean>> launchFinishSignal;
        @NotNull
        public final List<TraceTracker> traceTrackers;
        @NotNull
        public final List<TraceConfigurator<?>> traceConfigurators;

        public Builder() {
            this.traceTrackers = new ArrayList();
            this.traceConfigurators = new ArrayList();
        }

        // used when no compressor was set; loads the native zcompress library
        public static final class DefaultCompressor implements ZstdCompressor {
            @Override
            public boolean load() {
                Intrinsics.checkNotNullParameter(this, "this");
                NativeLibLoader.loadLibrary("zcompress");
                return true;
            }
        }

        @Override
        @NotNull
        public TraceMonitorModule build() {
            Function0<Boolean> invoker = this.isLaunchFinishInvoker;
            // A missing launch callback throws UninitializedPropertyAccessException naming
            // mIsLaunchFinishInvoker. The "throw null" after it is never reached because that call
            // always throws.
            if (invoker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mIsLaunchFinishInvoker");
                throw null;
            }
            ZstdCompressor zstdCompressor = this.zstdCompressor;
            if (zstdCompressor == null) {
                // Each build without a compressor creates a fresh DefaultCompressor.
                zstdCompressor = new DefaultCompressor();
            }
            // Passes the builder's own list objects, so later changes to them, or a second build,
            // show up in every module built from this builder.
            return new TraceMonitorModule(invoker, zstdCompressor, this.launchFinishSignal, this.traceTrackers, this.traceConfigurators);
        }
    }
}
