package app.live.overlay;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.KwaiDialogFragment;

import ad.AdService;

import adsession.AdSession;

import app.factory.Readiness;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.livestream.message.nano.LiveAdSocialMessages;

import conversion.ConversionHolder;

import androidx.annotation.NonNull;

import task.LiveTask;

public interface LiveAdActions extends Readiness {

    // ========== Ad Service ==========

    /** Find the ad service for the given class. */
    AdService findAdService(Class<?> adClass);

    /** Check if ad is supported in current context. */
    boolean isAdSupported(Activity activity);

    /** Get ad session. */
    AdSession getAdSession();

    // ========== Conversion Tracking ==========

    /** Create conversion notice holder. */
    ConversionHolder createConversionHolder(@NonNull LiveAdSocialMessages.LiveAdSocialConversionNotice notice);

    /** Create conversion task. */
    LiveTask createConversionTask(@NonNull LiveAdSocialMessages.LiveAdSocialConversionTask task, @NonNull LiveAdSocialMessages.LiveAdSocialConversionFeed feed);

    // ========== Ad Playback ==========

    /** Get ad duration. */
    long getAdDuration();

    /** Check if ad is playing. */
    boolean isAdPlaying();

    /** Get ad icon drawable. */
    Drawable getAdIcon();

    // ========== Ad Positioning ==========

    /** Get ad slot index. */
    int getAdSlotIndex(int position);

    /** Check if ad can be shown. */
    boolean canShowAd(Activity activity);

    // ========== Ad Dialogs ==========

    /** Show ad dialog. */
    KwaiDialogFragment showAdDialog(Activity activity, androidx.fragment.app.FragmentManager fragmentManager, String title, String content, String actionText, int adType);

    /** Get ad request code. */
    int getAdRequestCode(Activity activity);

    // ========== Ad Actions ==========

    /** Play ad for sponsored feed. */
    void playAdForFeed(Activity activity, LiveStreamFeed feed);

    /** Animate ad view. */
    ObjectAnimator animateAdView(View view, float... values);
}
