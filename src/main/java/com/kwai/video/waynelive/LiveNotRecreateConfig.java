/*
 * Holds a list of stop-play type codes, stored as strings, that Companion.fromString loads from
 * the PlayerLiveNotRecreateConfig switch JSON. isEnableBiz answers whether a given
 * LivePlayerStopPlayType appears in that list. A parse failure, or a JSON without bizList, leaves
 * the list null, and isEnableBiz then returns false for any type.
 */
package com.kwai.video.waynelive;

import com.google.gson.GsonBuilder;
import com.kwai.player.KwaiSwitchProvider;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.player.pragma.DebugLog;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

@kotlin.Metadata
public final class LiveNotRecreateConfig {


    /**
     * Null when the key is absent; entries are matched as exact strings.
     */
    @com.google.gson.annotations.SerializedName("bizList")
    @org.jetbrains.annotations.Nullable
    public List<String> bizList;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @org.jetbrains.annotations.Nullable
    public final List<String> getBizList() {
        return this.bizList;
    }

    @Override // java.lang.Object
    @org.jetbrains.annotations.NotNull
    public String toString() {
        Object applyWithListener = PatchProxy.apply(this, LiveNotRecreateConfig.class, "2");
        if (applyWithListener != PatchProxyResult.class) {
            return (String) applyWithListener;
        }
        return "[biz:" + this.bizList + ']';
    }

    /**
     * Compares the decimal string of type.getCode() with the list entries, so code 3 matches "3"
     * but not "03" or " 3".
     */
    public final boolean isEnableBiz(@org.jetbrains.annotations.NotNull LivePlayerStopPlayType type) {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefs(type, this, LiveNotRecreateConfig.class, "1");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return ((Boolean) applyOneRefsWithListener).booleanValue();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        String valueOf = String.valueOf(type.getCode());
        List<String> list = this.bizList;
        if (list != null) {
            return list.contains(valueOf);
        }
        return false;
    }

    public final void setBizList(@org.jetbrains.annotations.Nullable List<String> list) {
        this.bizList = list;
    }


    @kotlin.Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @org.jetbrains.annotations.NotNull
        public final LiveNotRecreateConfig fromString(@org.jetbrains.annotations.NotNull KwaiSwitchProvider switchProvider, @org.jetbrains.annotations.NotNull String tag) {
            Object applyTwoRefsWithListener = PatchProxy.applyTwoRefs(switchProvider, tag, this, Companion.class, "1");
            if (applyTwoRefsWithListener != PatchProxyResult.class) {
                return (LiveNotRecreateConfig) applyTwoRefsWithListener;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchProvider, "switchProvider");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
            String json = switchProvider.getJSON("PlayerLiveNotRecreateConfig", "{}");
            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Object config = gsonBuilder.create().fromJson(json, LiveNotRecreateConfig.class);
                // Throws if Gson returned null, for input such as "null", and the catch below
                // turns that into an empty config.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(config, "GsonBuilder().create().f…createConfig::class.java)");
                return (LiveNotRecreateConfig) config;
            } catch (Exception e) {
                DebugLog.i(tag, "LiveNotRecreateConfigexception to parse: " + json + " exception: " + e.getLocalizedMessage());
                // A fresh instance with bizList null, so isEnableBiz returns false for every type.
                return new LiveNotRecreateConfig();
            }
        }
    }
}
