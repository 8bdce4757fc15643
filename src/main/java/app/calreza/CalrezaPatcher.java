/*
 * Bridges a four-path patch request to BSDiff once the kds_calreza plugin is loaded through Dva,
 * installing the plugin first when it is missing. Installation runs in one of two ways.
 * ensureKdiffInstalled starts it asynchronously, and two consumer callbacks record the outcome.
 * applyPatch runs it synchronously by blocking on the same install observable. Both paths share
 * the four status fields and write each timestamp only while it is still null, so the earliest
 * start, success and failure times survive repeated attempts. InstallObservable turns Dva's
 * listener-based install task into an Observable, and its InstallCallback forwards success or
 * error to the subscriber.
 */
package app.calreza;

import app.log.PatchLogger;
import app.patch.DiffPatcher;
import app.plugin.InstallResult;
import app.task.ListenerUtils;
import app.task.Task2;

import com.kwai.kdiff.BSDiff;
import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Applies calreza patches through the kds_calreza plugin and installs the plugin on demand. It
 * records when the install started, succeeded or failed, and keeps the first error message.
 */
public final class CalrezaPatcher implements DiffPatcher {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the first install error message, but both success paths overwrite it with "has
     * installed" whatever it held before.
     */
    @Nullable
    public String errorMsg;
    /**
     * Epoch milliseconds of the first recorded install failure; null until one occurs.
     */
    @Nullable
    public Long failedTime;
    /**
     * Epoch milliseconds of the first recorded install success; null until one occurs.
     */
    @Nullable
    public Long installedTime;
    /**
     * Epoch milliseconds of the first install attempt made while the plugin was not loaded.
     */
    @Nullable
    public Long startTime;

    @Override // DiffPatcher
    @Nullable
    public Long getFailedTime() {
        return this.failedTime;
    }

    @Override // DiffPatcher
    @Nullable
    public Long getStartTime() {
        return this.startTime;
    }

    @Override // DiffPatcher
    @Nullable
    public Long getInstalledTime() {
        return this.installedTime;
    }

    @Override // DiffPatcher
    @Nullable
    public String getErrorMsg() {
        return this.errorMsg;
    }

    @Override // DiffPatcher
    public boolean ensureKdiffInstalled() {
        // When PatchProxy returns anything other than the PatchProxyResult.class marker, that
        // value becomes the result and the body is skipped; the same guard opens most methods
        // below.
        Object result = PatchProxy.apply(this, CalrezaPatcher.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // Returns true only when the plugin is already loaded. Otherwise it starts the install in
        // the background and returns false at once, so callers must ask again later. Each such
        // call subscribes afresh and issues another install request.
        if (Dva.instance().isLoaded("kds_calreza")) {
            return true;
        }
        // Keeps the earliest start time: an existing non-null value is written back unchanged.
        setStartTime(getStartTime() == null ? Long.valueOf(System.currentTimeMillis()) : getStartTime());
        installPlugin("kds_calreza").subscribe(new InstallSuccessConsumer(), new InstallErrorConsumer());
        return false;
    }

    /**
     * Success callback for the asynchronous install: it records the install time only if none is
     * set yet, and it always replaces the error message with "has installed".
     */
    public final class InstallSuccessConsumer implements Consumer {
        @Override
        public void accept(Object value) {
            if (PatchProxy.applyVoidOneRefs((InstallResult) value, this, InstallSuccessConsumer.class, "1")) {
                return;
            }
            CalrezaPatcher.this.setErrorMsg("has installed");
            CalrezaPatcher.this.setInstalledTime(CalrezaPatcher.this.getInstalledTime() == null ? Long.valueOf(System.currentTimeMillis()) : CalrezaPatcher.this.getInstalledTime());
            PatchLogger.INSTANCE.info("install kdiff success");
        }
    }

    /**
     * Failure callback: it stores the failure time and the error message only if each is still
     * null, so the first failure's details are kept across retries.
     */
    public final class InstallErrorConsumer implements Consumer {
        @Override
        public void accept(Object value) {
            Throwable error = (Throwable) value;
            if (PatchProxy.applyVoidOneRefs(error, this, InstallErrorConsumer.class, "1")) {
                return;
            }
            CalrezaPatcher.this.setFailedTime(CalrezaPatcher.this.getFailedTime() == null ? Long.valueOf(System.currentTimeMillis()) : CalrezaPatcher.this.getFailedTime());
            CalrezaPatcher.this.setErrorMsg(CalrezaPatcher.this.getErrorMsg() == null ? error.getMessage() : CalrezaPatcher.this.getErrorMsg());
            PatchLogger.INSTANCE.error("install kdiff error", error);
        }
    }

    @Override // DiffPatcher
    public void setStartTime(@Nullable Long startTime) {
        this.startTime = startTime;
    }

    @Override // DiffPatcher
    public void setFailedTime(@Nullable Long failedTime) {
        this.failedTime = failedTime;
    }

    @Override // DiffPatcher
    public void setErrorMsg(@Nullable String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override // DiffPatcher
    public void setInstalledTime(@Nullable Long installedTime) {
        this.installedTime = installedTime;
    }

    /**
     * Builds a cold Observable, so no install starts until something subscribes, and every
     * subscription asks Dva's install manager for the named plugin again.
     */
    public final Observable<InstallResult> installPlugin(String pluginName) {
        Object result = PatchProxy.applyOneRefs(pluginName, this, CalrezaPatcher.class, "3");
        if (result != PatchProxyResult.class) {
            return (Observable) result;
        }
        Observable<InstallResult> observable = Observable.create(new InstallObservable<>(pluginName));
        Intrinsics.checkNotNullExpressionValue(observable, "create(...)");
        return observable;
    }

    /**
     * Returns -1 when the algorithm is not "calreza" or the plugin cannot be installed; otherwise
     * it returns BSDiff's result translated as shown below.
     */
    @Override // DiffPatcher
    public int applyPatch(@NotNull String algorithm, @NotNull String srcPath, @NotNull String diffPath, @NotNull String dstPath) {
        Object result = PatchProxy.applyFourRefs(algorithm, srcPath, diffPath, dstPath, this, CalrezaPatcher.class, "2");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        Intrinsics.checkNotNullParameter(algorithm, "algorithm");
        Intrinsics.checkNotNullParameter(srcPath, "srcPath");
        Intrinsics.checkNotNullParameter(diffPath, "diffPath");
        Intrinsics.checkNotNullParameter(dstPath, "dstPath");
        // Only "calreza" is handled. Any other algorithm gets -1 without touching the plugin.
        if (!Intrinsics.areEqual(algorithm, "calreza")) {
            return -1;
        }
        // Synchronous install: blockingFirst holds the calling thread until InstallCallback emits
        // an InstallResult or an error.
        if (!Dva.instance().isLoaded("kds_calreza")) {
            setStartTime(getStartTime() == null ? Long.valueOf(System.currentTimeMillis()) : getStartTime());
            try {
                installPlugin("kds_calreza").blockingFirst();
                // Mirrors InstallSuccessConsumer, so the synchronous path leaves the same status
                // as the asynchronous one.
                setErrorMsg("has installed");
                setInstalledTime(getInstalledTime() == null ? Long.valueOf(System.currentTimeMillis()) : getInstalledTime());
            } catch (Exception e) {
                // blockingFirst rethrows the emitted install error, which lands here; the
                // timestamp and message follow the same first-wins rule as InstallErrorConsumer.
                setFailedTime(getFailedTime() == null ? Long.valueOf(System.currentTimeMillis()) : getFailedTime());
                setErrorMsg(getErrorMsg() == null ? e.getMessage() : getErrorMsg());
                return -1;
            }
        }
        int patch = BSDiff.patch(srcPath, diffPath, dstPath);
        // Map BSDiff's result codes onto this interface's codes
        int resultOk = BSDiff.RESULT_OK;
        // A result equal to BSDiff.RESULT_OK yields 1; otherwise a raw 1 yields 0, and any other
        // code, e.g. -2, passes through unchanged. Because RESULT_OK is tested first, the 1-to-0
        // branch applies only when RESULT_OK is not 1.
        return resultOk == patch ? 1 : 1 == patch ? 0 : patch;
    }

    /**
     * Adapts Dva's listener-based install task to RxJava: subscribe starts the install, and
     * InstallCallback relays its outcome to the emitter.
     */
    public static final class InstallObservable<T> implements io.reactivex.ObservableOnSubscribe {
        public final String pluginName;

        public InstallObservable(String pluginName) {
            this.pluginName = pluginName;
        }

        /**
         * Forwards install outcomes to one emitter and ignores progress reports; on success it
         * emits a single InstallResult without completing the stream.
         */
        public static final class InstallCallback implements Task2.TaskListener {
            public final ObservableEmitter<InstallResult> emitter;

            @Override // app.task.Task2.TaskListener
            public void onProgress(float progress) {
            }

            @Override // app.task.Task2.TaskListener
            public void onStart() {
                ListenerUtils.attach(this);
            }

            public InstallCallback(ObservableEmitter<InstallResult> emitter) {
                this.emitter = emitter;
            }

            @Override // app.task.Task2.TaskListener
            public void onError(Exception e) {
                if (PatchProxy.applyVoidOneRefs(e, this, InstallCallback.class, "1")) {
                    return;
                }
                // RxJava 2 emitters reject a null Throwable, so a null exception is replaced with
                // an IllegalStateException.
                this.emitter.onError(e == null ? new IllegalStateException() : e);
            }

            @Override // app.task.Task2.TaskListener
            public void onSuccess(Object result) {
                // The task's success value is cast to String only for the PatchProxy guard; the
                // emitted InstallResult is a new object that does not carry that value.
                if (PatchProxy.applyVoidOneRefs((String) result, this, InstallCallback.class, "2")) {
                    return;
                }
                this.emitter.onNext(new InstallResult());
            }
        }

        @Override // io.reactivex.ObservableOnSubscribe
        public final void subscribe(ObservableEmitter emitter) {
            if (PatchProxy.applyVoidOneRefs(emitter, this, InstallObservable.class, "1")) {
                return;
            }
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            // Attaches a new InstallCallback for each subscription, which ties this install
            // request's outcome to this subscriber's emitter.
            Dva.instance().getPluginInstallManager().install(this.pluginName).addListener(new InstallCallback(emitter));
        }
    }

    /**
     * Has no members beyond its two constructors; the marker overload simply delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
