/*
 * Declares the broad Readiness contract for a live room. It opens and enters the room from feeds
 * or audience params, and loads, refreshes and fetches room data. It also manages the room's
 * fragments and presenters, reports playing, loading, collapsed, muted and live state, and
 * schedules, cancels and retries requests keyed by RequestTiming.
 */
package app.live.overlay;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import liveroom.RoomAudience;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kuaishou.protobuf.livestage.nano.LiveStageProto;
import com.kwai.feature.api.live.base.model.LiveAudienceParam;
import com.kwai.feature.api.live.service.basic.bizrelation.LiveBizParam;
import com.kwai.feature.api.live.service.basic.model.LiveStreamStatus;
import com.kwai.framework.model.feed.BaseFeed;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.entity.QPreInfo;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.factory.Readiness;

import app.util3.StatParams;

import category.LiveCategory;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import alvetra.AlveTraHost;

import loader.LoadCallback;

import logger.RoomLogger;

import pager.PageList;

import state.PanelState;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface LiveRoomController extends Readiness {

    /**
     * One of four request calls that take only a RequestTiming, alongside cancelRoomRequest,
     * scheduleRoomRequest and retryRoomRequest.
     */
    void requestRoomRefresh(RequestTiming timing);
    boolean isRoomReady();
    /**
     * Shares its parameter types with openRoomWithFeed, but here the activity, feed,
     * floating-window host and fragment collection are declared non-null, while source carries no
     * annotation.
     */
    void openRoomWithSource(@NonNull Activity activity, @NonNull LiveStreamFeed liveFeed, String source, @NonNull AlveTraHost floatingWindow, @NonNull Collection<String> fragments);
    boolean hasRoomError();
    String describeRoomItem(@NonNull Object item);
    boolean isRoomFragmentAttached(Fragment fragment);
    int getRoomLayoutType(int index);
    boolean isRoomIndexValid(int index);
    String getRoomToken();
    RoomLogger getRoomLogger();
    /**
     * Takes and returns the same PageList type, so the result can replace the input pager wherever
     * it was used.
     */
    PageList<?, QPhoto> wrapPhotoPager(@NonNull PageList<?, QPhoto> pager);
    boolean canRoomShowPanel(Activity activity);
    void cancelRoomRequest(RequestTiming timing);
    Fragment getRoomOverlayFragment();
    void stopRoom();
    boolean isRoomCollapsed();
    boolean isRoomPositionValid(int position);
    void pauseRoom();
    void resetRoom();
    boolean isRoomMuted();
    /**
     * Builds the LiveAudienceParam that startRoomActivity and openRoomAsAudience accept; none of
     * its parameters has a nullness annotation.
     */
    LiveAudienceParam createAudienceParam(GifshowActivity activity, LiveStreamFeed feed, int position, QPreInfo preInfo, int fromWhere, String authorId, String token);
    RoomAudience getRoomAudience();
    boolean isRoomLive();
    void bindRoomBizParam(@NonNull LiveBizParam param, @NonNull LiveStreamFeed liveFeed);
    void setRoomFeedIndex(@NonNull LiveStreamFeed feed, int position);
    boolean isRoomLayoutValid(int layoutType);
    void setRoomActive(boolean active);
    String getRoomId();
    void navigateRoom(Activity activity, String roomId);
    /**
     * loadRoomData and refreshRoomData share one signature: a non-null tag name and category, plus
     * an unannotated LoadCallback.
     */
    void loadRoomData(@NonNull String tagName, @NonNull LiveCategory category, LoadCallback callback);
    void refreshRoomData(@NonNull String tagName, @NonNull LiveCategory category, LoadCallback callback);
    Map<String, String> getRoomExtras();
    void bindFeedToRoom(@NonNull BaseFeed feed, @NonNull StatParams param);
    void reloadRoom();
    void closeRoom(GifshowActivity activity);
    boolean isRoomVisibleFor(Activity activity);
    void startRoomActivity(GifshowActivity activity, LiveAudienceParam param, int requestCode);
    void finishRoom();
    /**
     * Only the author id is declared non-null, and the feed arrives through an RxJava Observable
     * rather than as a return value.
     */
    Observable<LiveStreamFeed> fetchRoomFeed(@NonNull String liveAuthorId, String liveStreamId, String source);
    void scheduleRoomRequest(RequestTiming timing);
    /**
     * Returns a presenter selected by a boolean flag; among the presenter getters, only
     * getRoomFooterPresenter is declared non-null.
     */
    PresenterV2 getRoomPresenterFor(boolean flag);
    void attachRoomFragment(@NonNull Fragment fragment, LiveStreamFeed liveFeed);
    /**
     * Parses a protobuf LayoutConfig from a byte array together with an offset and a length,
     * rather than from a whole array.
     */
    LiveStageProto.LayoutConfig parseLayoutConfig(byte[] data, int offset, int length);
    void onRoomResume();
    void updateRoomSize(int width, int height);
    PresenterV2 getRoomMainPresenter();
    boolean isRoomPlaying();
    BaseFragment getRoomFragment();
    void setRoomTag(String tag, int value);
    void resetLiveRoom();
    Observable<Object> loadRoomPhotos(@NonNull List<QPhoto> list, int count);
    void openRoomWithFeed(Activity activity, LiveStreamFeed liveFeed, String category, AlveTraHost floatingWindow, Collection<String> fragments);
    @NonNull PresenterV2 getRoomFooterPresenter();
    boolean isRoomTagged(String tag);
    PresenterV2 getRoomHeaderPresenter();
    @Deprecated
    void refreshRoomTiming(boolean forceRefresh, boolean showLoading, RequestTiming timing, boolean cache);
    void clearRoomCache();
    void retryRoomRequest(RequestTiming timing);
    void replaceRoomFragment(@NonNull Fragment fragment, LiveStreamFeed liveFeed);
    void setRoomTitle(@NonNull String title);
    int getRoomPosition();
    /**
     * Emits loading changes over time, while isRoomLoading returns a single snapshot.
     */
    Observable<Boolean> getRoomLoadingState();
    boolean isRoomUriValid(@NonNull Uri uri);
    void collapseRoom();
    Fragment getRoomContentFragment();
    @NonNull String formatRoomTitle(@NonNull String title);
    void enterRoomFromFeed(@NonNull GifshowActivity activity, String feedType, int position, @NonNull LiveStreamFeed liveFeed);
    boolean isRoomLoading();
    boolean canEnterRoom(Context context);
    void expandRoom();
    LiveStreamStatus getRoomStatus();
    boolean isRoomSupported(Context context);
    PanelState getRoomPanel();
    void releaseRoom();
    void openRoomAsAudience(Activity activity, LiveAudienceParam param);
    void updateRoomStatus(LiveStreamStatus status);
    void showRoomMessage(Activity activity, @NonNull String message, int duration);
}
