/*
 * Decides, per live player, whether to force software decoding, using Gson-mapped settings and two
 * counters that every instance shares. In enableFirstXPlayersUseYSoftDecoders a player qualifies
 * only when all three of these hold: the class-wide count of switched players is below
 * targetSwitchDecoderNum; its index is at most firstPlayerThreshold plus the pre-pull count; and
 * this instance has not been counted yet. A qualifying player gets four decoder options through
 * setOption. disableFirstXPlayersUseYSoftDecoders writes the opposite values. setMediaPlayer has
 * to be called first, because each option write is skipped while mLiveMediaPlayer is null.
 */
package com.kwai.video.waynelive;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.player.IKwaiMediaPlayer;

import kotlin.jvm.internal.DefaultConstructorMarker;

@kotlin.Metadata
public final class DecoderSwitchStrategy {

    /**
     * Read from the JSON key xPlayers. The index limit in enableFirstXPlayersUseYSoftDecoders is
     * this value plus currentPrePullPlayerNum, not this value alone.
     */
    @com.google.gson.annotations.SerializedName("xPlayers")
    public int firstPlayerThreshold;
    /**
     * Read from ySoftDecoders, this is the cap on currentSwitchDecoderNum. With 0 the quota check
     * fails for any non-negative count, so no player is switched.
     */
    @com.google.gson.annotations.SerializedName("ySoftDecoders")
    public int targetSwitchDecoderNum;
    /**
     * Passed unchanged as the value of the decoder-switch-fix-surface option when a player is
     * switched; the disable path writes 0 instead.
     */
    @com.google.gson.annotations.SerializedName("enableFixSurface")
    public long enableFixSurface;
    /**
     * Passed unchanged as the value of enable-render-opt-for-decoder-switch when a player is
     * switched; the disable path writes 0 there.
     */
    @com.google.gson.annotations.SerializedName("disableOesSurface")
    public long disableOesSurface;

    /**
     * Set once this instance's player has been counted against the quota. After that,
     * enableFirstXPlayersUseYSoftDecoders skips it, so one instance uses up at most one unit of
     * quota.
     */
    public boolean mHasSet;
    public IKwaiMediaPlayer mLiveMediaPlayer;
    /**
     * Static, so the quota is shared by all DecoderSwitchStrategy instances; only grants made with
     * bPrePulled false increment it.
     */
    public static int currentSwitchDecoderNum = 0;
    /**
     * Static count raised by addPrePullPlayerNum; it widens the index window for every instance at
     * once.
     */
    public static int currentPrePullPlayerNum = 0;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public final void addPrePullPlayerNum() {
        currentPrePullPlayerNum ++;
    }


    public final long getDisableOesSurface() {
        return this.disableOesSurface;
    }


    public final long getEnableFixSurface() {
        return this.enableFixSurface;
    }


    public final int getFirstPlayerThreshold() {
        return this.firstPlayerThreshold;
    }


    public final int getTargetSwitchDecoderNum() {
        return this.targetSwitchDecoderNum;
    }


    /**
     * Writes mode -1 and 0 for the other three options. It leaves mHasSet and both shared counters
     * as they are, so an instance that was already counted stays blocked for later enable calls.
     */
    public final void disableFirstXPlayersUseYSoftDecoders() {
        if (PatchProxy.applyVoid(this, DecoderSwitchStrategy.class, "3")) {
            return;
        }
        IKwaiMediaPlayer iKwaiMediaPlayer = this.mLiveMediaPlayer;
        if (iKwaiMediaPlayer != null) {
            iKwaiMediaPlayer.setOption(4, "decoder-switch-mode", -1L);
        }
        IKwaiMediaPlayer iKwaiMediaPlayer2 = this.mLiveMediaPlayer;
        if (iKwaiMediaPlayer2 != null) {
            iKwaiMediaPlayer2.setOption(4, "enable-force-fallback-soft", 0L);
        }
        IKwaiMediaPlayer iKwaiMediaPlayer3 = this.mLiveMediaPlayer;
        if (iKwaiMediaPlayer3 != null) {
            iKwaiMediaPlayer3.setOption(4, "decoder-switch-fix-surface", 0L);
        }
        IKwaiMediaPlayer iKwaiMediaPlayer4 = this.mLiveMediaPlayer;
        if (iKwaiMediaPlayer4 != null) {
            iKwaiMediaPlayer4.setOption(4, "enable-render-opt-for-decoder-switch", 0L);
        }
    }

    @Override // java.lang.Object
    @org.jetbrains.annotations.NotNull
    public String toString() {
        Object applyWithListener = PatchProxy.apply(this, DecoderSwitchStrategy.class, "4");
        if (applyWithListener != PatchProxyResult.class) {
            return (String) applyWithListener;
        }
        return "[firstPlayerThreshold=" + this.firstPlayerThreshold + "], [targetSwitchDecoderNum=" + this.targetSwitchDecoderNum + "], [enableFixSurface=" + this.enableFixSurface + "]";
    }

    /**
     * Stores the player that later option writes go to. A null argument fails the Kotlin not-null
     * check with an exception before anything is stored.
     */
    public final void setMediaPlayer(@org.jetbrains.annotations.NotNull IKwaiMediaPlayer liveMediaPlayer) {
        if (PatchProxy.applyVoidOneRefs(liveMediaPlayer, this, DecoderSwitchStrategy.class, "1")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveMediaPlayer, "liveMediaPlayer");
        this.mLiveMediaPlayer = liveMediaPlayer;
    }

    public final void setDisableOesSurface(long disableOesSurface) {
        this.disableOesSurface = disableOesSurface;
    }

    public final void setEnableFixSurface(long enableFixSurface) {
        this.enableFixSurface = enableFixSurface;
    }

    public final void setFirstPlayerThreshold(int firstPlayerThreshold) {
        this.firstPlayerThreshold = firstPlayerThreshold;
    }

    public final void setTargetSwitchDecoderNum(int targetSwitchDecoderNum) {
        this.targetSwitchDecoderNum = targetSwitchDecoderNum;
    }

    public final void enableFirstXPlayersUseYSoftDecoders(long playerIndex, boolean bPrePulled) {
        if ((PatchProxy.isSupport(DecoderSwitchStrategy.class) && (PatchProxy.applyVoidTwoRefs(Long.valueOf(playerIndex), Boolean.valueOf(bPrePulled), this, DecoderSwitchStrategy.class, "2")))) {
            return;
        }
        // The quota check comes first, so once the shared count reaches the target, no instance
        // gets the options, not even pre-pulled ones.
        if (currentSwitchDecoderNum < this.targetSwitchDecoderNum) {
            // Example: firstPlayerThreshold 2 and currentPrePullPlayerNum 1 admit playerIndex up
            // to 3; index 4 is skipped.
            if (playerIndex <= this.firstPlayerThreshold + currentPrePullPlayerNum && !this.mHasSet) {
                // A pre-pulled player still gets the software-decoding options but neither uses up
                // quota nor sets mHasSet. A later call with bPrePulled false can therefore still
                // count it.
                if (!bPrePulled) {
                    currentSwitchDecoderNum = currentSwitchDecoderNum + 1;
                    this.mHasSet = true;
                }
                IKwaiMediaPlayer iKwaiMediaPlayer = this.mLiveMediaPlayer;
                if (iKwaiMediaPlayer != null) {
                    iKwaiMediaPlayer.setOption(4, "decoder-switch-mode", 0L);
                }
                IKwaiMediaPlayer iKwaiMediaPlayer2 = this.mLiveMediaPlayer;
                if (iKwaiMediaPlayer2 != null) {
                    iKwaiMediaPlayer2.setOption(4, "enable-force-fallback-soft", 1L);
                }
                IKwaiMediaPlayer iKwaiMediaPlayer3 = this.mLiveMediaPlayer;
                if (iKwaiMediaPlayer3 != null) {
                    iKwaiMediaPlayer3.setOption(4, "decoder-switch-fix-surface", this.enableFixSurface);
                }
                IKwaiMediaPlayer iKwaiMediaPlayer4 = this.mLiveMediaPlayer;
                if (iKwaiMediaPlayer4 != null) {
                    iKwaiMediaPlayer4.setOption(4, "enable-render-opt-for-decoder-switch", this.disableOesSurface);
                }
            }
        }
    }

    @kotlin.Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
