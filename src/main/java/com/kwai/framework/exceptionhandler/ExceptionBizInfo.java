/*
 * Holds business context that exception reports can read: a shared INSTANCE with a web URL,
 * live-room state, a set of bundle ids and a single bundle id. Live takes status updates by string
 * key through putStatus and removeStatus. Those look the key up in an accessor map built in Live's
 * constructor and run the matching setter or reset on a volatile field. Setters coerce loosely
 * typed values, so a wrong type yields false or an empty string rather than an error, and unknown
 * keys are ignored. Most methods first ask PatchProxy whether a replacement exists and return
 * early if so, skipping their body.
 */
package com.kwai.framework.exceptionhandler;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.SystemUtil;

import exceptionstatus.CallbackStatusAccessor;
import exceptionstatus.ExceptionBizInfoMigrateHelper;
import exceptionstatus.StatusAccessor;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import logging.AppLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

@Keep
public final class ExceptionBizInfo {
    /**
     * The one instance created here; callers read and write its public fields directly.
     */
    @org.jetbrains.annotations.NotNull
    @kotlin.jvm.JvmField
    public static final com.kwai.framework.exceptionhandler.ExceptionBizInfo INSTANCE = new ExceptionBizInfo();
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String TAG = "ExceptionBizInfo";
    @org.jetbrains.annotations.NotNull
    public static final com.kwai.framework.exceptionhandler.ExceptionBizInfo.Companion Companion = new com.kwai.framework.exceptionhandler.ExceptionBizInfo.Companion(null);
    /**
     * Volatile, so a write from one thread is seen by other threads without a lock; null until
     * something assigns it.
     */
    @org.jetbrains.annotations.Nullable
    @kotlin.jvm.JvmField
    public volatile java.lang.String webUrl;
    @org.jetbrains.annotations.NotNull
    @kotlin.jvm.JvmField
    public com.kwai.framework.exceptionhandler.ExceptionBizInfo.Live live;
    @org.jetbrains.annotations.NotNull
    @kotlin.jvm.JvmField
    public com.kwai.framework.exceptionhandler.ExceptionBizInfo.TK tk;
    @org.jetbrains.annotations.NotNull
    @kotlin.jvm.JvmField
    public com.kwai.framework.exceptionhandler.ExceptionBizInfo.KRN krn;

    /**
     * Holds a single bundle id that starts as the empty string; volatile, so the latest write is
     * visible across threads without locking.
     */
    @Keep
    public static final class KRN {
        @org.jetbrains.annotations.NotNull
        @kotlin.jvm.JvmField
        public volatile java.lang.String bundleId;

        public KRN() {
            if (!PatchProxy.applyVoid(this, KRN.class, "1")) {
                this.bundleId = "";
            }
        }
    }

    /**
     * Live-room state fed by string keys; each of the eight status keys owns one volatile field, a
     * setter that coerces the value and a reset back to false or empty.
     */
    @Keep
    public static final class Live implements exceptionstatus.ExceptionStatusHandler {
        /**
         * transient keeps this out of Gson output by default, and Expose with both flags false
         * also excludes it when only exposed fields are processed, so serializing Live yields just
         * the state fields.
         */
        @com.google.gson.annotations.Expose(deserialize = false, serialize = false)
        @org.jetbrains.annotations.NotNull
        public transient exceptionstatus.ExceptionBizInfoMigrateHelper migrateHelper;
        /**
         * Volatile, so each single write is visible to other threads without locking; the boolean
         * fields start false.
         */
        @kotlin.jvm.JvmField
        public volatile boolean isLiveAnchor;
        @kotlin.jvm.JvmField
        public volatile boolean isPartyPlayLive;
        @kotlin.jvm.JvmField
        public volatile boolean isPartyPlayPlaying;
        @kotlin.jvm.JvmField
        public volatile boolean isShopLive;
        /**
         * String fields start empty, assigned at the end of the constructor; each reset restores
         * that same empty value.
         */
        @org.jetbrains.annotations.NotNull
        @kotlin.jvm.JvmField
        public volatile java.lang.String liveAudienceCount;
        @org.jetbrains.annotations.NotNull
        @kotlin.jvm.JvmField
        public volatile java.lang.String liveAuthorId;
        @org.jetbrains.annotations.NotNull
        @kotlin.jvm.JvmField
        public volatile java.lang.String livePatternType;
        @org.jetbrains.annotations.NotNull
        @kotlin.jvm.JvmField
        public volatile java.lang.String liveStreamId;

        public Live() {
            // When a patch handles construction, the map and initial values below are skipped,
            // leaving migrateHelper and the string fields null.
            if (PatchProxy.applyVoid(this, Live.class, "1")) {
                return;
            }
            // Each status key maps to a setter and a reset for the matching field.
            ConcurrentHashMap map = new ConcurrentHashMap<String, StatusAccessor>();
            // Keys must match the strings callers pass to putStatus exactly; a key missing from
            // this map is silently ignored there.
            map.put("isLiveAnchor", new CallbackStatusAccessor(value -> putLiveAnchor(this, value), () -> resetLiveAnchor(this)));
            map.put("isPartyPlayLive", new CallbackStatusAccessor(value -> putPartyPlayLive(this, value), () -> resetPartyPlayLive(this)));
            map.put("isPartyPlayPlaying", new CallbackStatusAccessor(value -> putPartyPlayPlaying(this, value), () -> resetPartyPlayPlaying(this)));
            map.put("isShopLive", new CallbackStatusAccessor(value -> putShopLive(this, value), () -> resetShopLive(this)));
            map.put("liveAudienceCount", new CallbackStatusAccessor(value -> putLiveAudienceCount(this, value), () -> resetLiveAudienceCount(this)));
            map.put("liveAuthorId", new CallbackStatusAccessor(value -> putLiveAuthorId(this, value), () -> resetLiveAuthorId(this)));
            map.put("livePatternType", new CallbackStatusAccessor(value -> putLivePatternType(this, value), () -> resetLivePatternType(this)));
            map.put("liveStreamId", new CallbackStatusAccessor(value -> putLiveStreamId(this, value), () -> resetLiveStreamId(this)));
            // The helper keeps this map as its accessors, which putStatus and removeStatus both
            // read.
            this.migrateHelper = new exceptionstatus.ExceptionBizInfoMigrateHelper(map);
            // These initial empty strings match what each reset writes, so a reset returns a field
            // to its constructed state.
            this.liveAudienceCount = "";
            this.liveAuthorId = "";
            this.livePatternType = "";
            this.liveStreamId = "";
        }

        /**
         * Coerces value to a boolean: a Boolean is used as is, while null or any other type stores
         * false. For example, putLiveAnchor(live, "true") leaves isLiveAnchor false.
         */
        public static final Unit putLiveAnchor(Live live, Object value) {
            Boolean flag = null;
            // A patched implementation returns some object other than the PatchProxyResult class
            // marker; that object is returned and the field is left untouched.
            Object result = PatchProxy.applyTwoRefsWithListener(live, value, null, Live.class, "4");
            if (result != PatchProxyResult.class) {
                return (Unit) result;
            }
            if (value instanceof Boolean) {
                flag = (Boolean) value;
            }
            live.isLiveAnchor = flag != null ? flag.booleanValue() : false;
            Unit unit = Unit.INSTANCE;
            // The patch framework is told of the exit only on the unpatched path.
            PatchProxy.onMethodExit(Live.class, "4");
            return unit;
        }

        public static final Unit resetLiveAnchor(Live live) {
            live.isLiveAnchor = false;
            return Unit.INSTANCE;
        }

        /**
         * Same coercion as putLiveAnchor: only a Boolean sets the field; anything else stores
         * false.
         */
        public static final Unit putPartyPlayLive(Live live, Object value) {
            Boolean flag = null;
            Object result = PatchProxy.applyTwoRefsWithListener(live, value, null, Live.class, "5");
            if (result != PatchProxyResult.class) {
                return (Unit) result;
            }
            if (value instanceof Boolean) {
                flag = (Boolean) value;
            }
            live.isPartyPlayLive = flag != null ? flag.booleanValue() : false;
            Unit unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(Live.class, "5");
            return unit;
        }

        public static final Unit resetPartyPlayLive(Live live) {
            live.isPartyPlayLive = false;
            return Unit.INSTANCE;
        }

        /**
         * Same Boolean-only coercion as putLiveAnchor.
         */
        public static final Unit putPartyPlayPlaying(Live live, Object value) {
            Boolean flag = null;
            Object result = PatchProxy.applyTwoRefsWithListener(live, value, null, Live.class, "6");
            if (result != PatchProxyResult.class) {
                return (Unit) result;
            }
            if (value instanceof Boolean) {
                flag = (Boolean) value;
            }
            live.isPartyPlayPlaying = flag != null ? flag.booleanValue() : false;
            Unit unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(Live.class, "6");
            return unit;
        }

        public static final Unit resetPartyPlayPlaying(Live live) {
            live.isPartyPlayPlaying = false;
            return Unit.INSTANCE;
        }

        /**
         * Same Boolean-only coercion as putLiveAnchor.
         */
        public static final Unit putShopLive(Live live, Object value) {
            Boolean flag = null;
            Object result = PatchProxy.applyTwoRefsWithListener(live, value, null, Live.class, "7");
            if (result != PatchProxyResult.class) {
                return (Unit) result;
            }
            if (value instanceof Boolean) {
                flag = (Boolean) value;
            }
            live.isShopLive = flag != null ? flag.booleanValue() : false;
            Unit unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(Live.class, "7");
            return unit;
        }

        public static final Unit resetShopLive(Live live) {
            live.isShopLive = false;
            return Unit.INSTANCE;
        }

        /**
         * Stores the value's String.valueOf form with no type check: 1200 stores "1200", and null
         * stores the four-letter text "null", not an empty string.
         */
        public static final Unit putLiveAudienceCount(Live live, Object value) {
            Object result = PatchProxy.applyTwoRefsWithListener(live, value, null, Live.class, "8");
            if (result != PatchProxyResult.class) {
                return (Unit) result;
            }
            live.liveAudienceCount = String.valueOf(value);
            Unit unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(Live.class, "8");
            return unit;
        }

        public static final Unit resetLiveAudienceCount(Live live) {
            live.liveAudienceCount = "";
            return Unit.INSTANCE;
        }

        /**
         * Accepts only a String; null or any other type, such as the number 42, stores the empty
         * string. No patch check runs here.
         */
        public static final Unit putLiveAuthorId(Live live, Object value) {
            String text;
            if (value instanceof String) {
                text = (String) value;
            } else {
                text = null;
            }
            live.liveAuthorId = text == null ? "" : text;
            return Unit.INSTANCE;
        }

        public static final Unit resetLiveAuthorId(Live live) {
            live.liveAuthorId = "";
            return Unit.INSTANCE;
        }

        /**
         * Same conversion as putLiveAudienceCount: any value, null included, becomes its
         * String.valueOf text.
         */
        public static final Unit putLivePatternType(Live live, Object value) {
            Object result = PatchProxy.applyTwoRefsWithListener(live, value, null, Live.class, "9");
            if (result != PatchProxyResult.class) {
                return (Unit) result;
            }
            live.livePatternType = String.valueOf(value);
            Unit unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(Live.class, "9");
            return unit;
        }

        public static final Unit resetLivePatternType(Live live) {
            live.livePatternType = "";
            return Unit.INSTANCE;
        }

        /**
         * Same rule as putLiveAuthorId: any non-String value stores the empty string.
         */
        public static final Unit putLiveStreamId(Live live, Object value) {
            String text;
            if (value instanceof String) {
                text = (String) value;
            } else {
                text = null;
            }
            live.liveStreamId = text == null ? "" : text;
            return Unit.INSTANCE;
        }

        public static final Unit resetLiveStreamId(Live live) {
            live.liveStreamId = "";
            return Unit.INSTANCE;
        }

        @Override
        public void removeStatus(@org.jetbrains.annotations.NotNull java.lang.String key) {
            if (PatchProxy.applyVoidOneRefs(key, this, Live.class, "3")) {
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
            exceptionstatus.ExceptionBizInfoMigrateHelper exceptionBizInfoMigrateHelper = this.migrateHelper;
            // Throws NullPointerException if a patched constructor left migrateHelper unset.
            Objects.requireNonNull(exceptionBizInfoMigrateHelper);
            // The helper's removal step can itself be patched; the inline body below runs only
            // when it is not.
            if (!PatchProxy.applyVoidOneRefs(key, exceptionBizInfoMigrateHelper, ExceptionBizInfoMigrateHelper.class, "2")) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                // An accessor failure is logged under the helper's tag, and in release builds it
                // is swallowed rather than propagated.
                try {
                    StatusAccessor accessor = exceptionBizInfoMigrateHelper.accessors.get(key);
                    if (accessor != null) {
                        accessor.reset();
                        Unit unit = Unit.INSTANCE;
                    }
                } catch (Throwable e) {
                    AppLog.log("ExceptionBizInfoMigrateHelper", "catchOnNotDebug, run block fail since " + e);
                    // Only rethrown in debug builds.
                    if (SystemUtil.isDebug()) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void putStatus(@org.jetbrains.annotations.NotNull java.lang.String key, @org.jetbrains.annotations.Nullable java.lang.Object value) {
            if (PatchProxy.applyVoidTwoRefs(key, value, this, Live.class, "2")) {
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
            exceptionstatus.ExceptionBizInfoMigrateHelper exceptionBizInfoMigrateHelper = this.migrateHelper;
            Objects.requireNonNull(exceptionBizInfoMigrateHelper);
            // As in removeStatus, the helper's put step can itself be replaced by a patch.
            if (!PatchProxy.applyVoidTwoRefs(key, value, exceptionBizInfoMigrateHelper, ExceptionBizInfoMigrateHelper.class, "1")) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                try {
                    StatusAccessor accessor = exceptionBizInfoMigrateHelper.accessors.get(key);
                    if (accessor != null) {
                        accessor.set(value);
                        Unit unit = Unit.INSTANCE;
                    }
                } catch (Throwable e) {
                    AppLog.log("ExceptionBizInfoMigrateHelper", "catchOnNotDebug, run block fail since " + e);
                    // Only rethrown in debug builds.
                    if (SystemUtil.isDebug()) {
                        throw e;
                    }
                }
            }
        }
    }

    /**
     * Tracks a set of bundle ids; because HashSet alone is not thread-safe, every add and remove
     * here locks the set object itself.
     */
    @Keep
    @kotlin.jvm.internal.SourceDebugExtension("SMAP\nExceptionBizInfo.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ExceptionBizInfo.kt\ncom/kwai/framework/exceptionhandler/ExceptionBizInfo$TK\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,145:1\n1#2:146\n*E\n")
    public static final class TK {
        /**
         * Plain HashSet, so adding an id twice keeps one copy and removing an absent id does
         * nothing.
         */
        @org.jetbrains.annotations.NotNull
        public java.util.Set<java.lang.String> bundleIds;

        public TK() {
            if (!PatchProxy.applyVoid(this, TK.class, "1")) {
                this.bundleIds = new java.util.HashSet<String>();
            }
        }

        /**
         * A null bundleId throws before the lock is taken; otherwise the id is added under the
         * set's monitor.
         */
        public final void addBundleId(@org.jetbrains.annotations.NotNull java.lang.String bundleId) {
            if (PatchProxy.applyVoidOneRefs(bundleId, this, TK.class, "2")) {
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundleId, "bundleId");
            Set set = this.bundleIds;
            synchronized (set) {
                Set set2 = this.bundleIds;
                set2.add(bundleId);
            }
        }

        /**
         * Uses the same lock as addBundleId, so an add and a remove never interleave inside the
         * set.
         */
        public final void removeBundleId(@org.jetbrains.annotations.NotNull java.lang.String bundleId) {
            if (PatchProxy.applyVoidOneRefs(bundleId, this, TK.class, "3")) {
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundleId, "bundleId");
            Set set = this.bundleIds;
            synchronized (set) {
                this.bundleIds.remove(bundleId);
            }
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public ExceptionBizInfo() {
        // When a patch supplies the constructor, live, tk and krn are not created here and stay
        // null.
        if (PatchProxy.applyVoid(this, ExceptionBizInfo.class, "1")) {
            return;
        }
        this.live = new Live();
        this.tk = new TK();
        this.krn = new KRN();
    }
}
