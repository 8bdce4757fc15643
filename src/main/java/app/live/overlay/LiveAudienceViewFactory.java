/*
 * Declares a Readiness contract for building audience-side live views. isAudienceModelSupported
 * lets a caller test a LiveStreamModel before createAudienceView assembles a non-null
 * AudienceView. That view is built from the parent fragment, the root and viewer containers, the
 * feed info, audience params, a cache strategy, a listener and two RxJava PublishSubjects.
 * createAudienceOverlay is a separate factory and is declared @Nullable, so it may yield no
 * overlay.
 */
package app.live.overlay;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import audience.AudienceListener;
import audience.AudienceView;

import com.kuaishou.android.live.model.LiveStreamModel;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kwai.feature.api.live.base.model.LiveAudienceParam;
import com.velbeno.gifshow.autoplay.live.LiveCacheStrategy;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.factory.Readiness;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

import feed.FeedInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playview.LivePlayView;

public interface LiveAudienceViewFactory extends Readiness {

    // ========== Audience View Creation ==========

    /**
     * 检查观众端模型是否支持。
     */
    boolean isAudienceModelSupported(@NotNull LiveStreamModel model);

    /** Creates the audience content view. */
    @NotNull
    AudienceView createAudienceView(@NotNull BaseFragment parent, @NotNull ViewGroup root, @NotNull FrameLayout viewer, @NotNull FeedInfo feed, @NotNull LiveAudienceParam param, @NotNull LiveCacheStrategy cacheStrategy, @NotNull AudienceListener listener, @NotNull PublishSubject<Boolean> trigger, @NotNull PublishSubject<Unit> toggle);

    boolean isAudienceActive();

    // ========== Audience Overlay ==========

    @Nullable
    LivePlayView createAudienceOverlay(@Nullable Object source, @NotNull LiveStreamFeed feed);

    /**
     * Returns a plain int layout code rather than an enum, so callers compare raw values.
     */
    int getAudienceLayoutType();
}
