package app.live.overlay;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.KwaiDialogFragment;

import app.factory.Readiness;

import com.kuaishou.android.live.model.QLivePlayConfig;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.livestream.message.nano.GzoneInteractiveCommentNotice;
import com.kwai.framework.model.user.UserInfo;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import dialog.DialogDisplayConfig;

import interact.CommentNoticeCallback;
import interact.UserInfoCallback;

import liveroom.TouchInterceptor;

import androidx.annotation.NonNull;

import roomstate.RoomState;

import io.reactivex.Observable;

import task.LiveTask;

/**
 * Room view hooks come mostly in pairs. showRoomInfo and hideRoomInfo take the same activity and
 * interceptor. attachRoomView and detachRoomView take the same activity and view, and getRoomState
 * and bindRoomState take the same fragment. dispatchCommentNotices takes an array plus offset and
 * count, so callers pick a sub-range of notices. getRoomPresenterPair returns the presenter
 * together with an Integer. showRoomDialog rejects null title and config.
 */
public interface LiveRoomViewController extends Readiness {

    // --- Room query methods ---

    /** Check if room play config is valid. */
    boolean isPlayConfigValid(QLivePlayConfig config);

    /** Show room info. */
    void showRoomInfo(Activity activity, TouchInterceptor interceptor);

    /** Check if room view is visible. */
    boolean isRoomVisible();

    /** Check if room is loading. */
    boolean isRoomLoading();

    /** Set room mute state. */
    void setRoomMuted(boolean muted);

    // --- Room presenter interface ---

    /** Get room presenter pair. */
    Pair<PresenterV2, Integer> getRoomPresenterPair(boolean checkFirst);

    /** Hide room info overlay. */
    void hideRoomInfo(Activity activity, TouchInterceptor interceptor);

    /** Build live stream package. */
    ClientContent.LiveStreamPackage buildLiveStreamPackage(Object liveFragment);

    /** Check if room is interactive. */
    boolean isRoomInteractive();

    /** Create room request. */
    Observable<?> createRoomRequest(Activity activity, String roomId, String sessionId, ClientContent.LiveStreamPackage pkg);

    /** Create comment task. */
    LiveTask createCommentTask(GzoneInteractiveCommentNotice notice, int priority, int ttl);

    /** Show room view in activity. */
    void attachRoomView(Activity activity, View roomView);

    /** Get room state. */
    RoomState getRoomState(Fragment fragment);

    /** Bind room state. */
    void bindRoomState(Fragment fragment, RoomState state);

    /** Hide room view. */
    void detachRoomView(Activity activity, View roomView);

    /** Dispatch comment notices. */
    void dispatchCommentNotices(GzoneInteractiveCommentNotice[] notices, CommentNoticeCallback callback, int offset, int count);

    /** Get room container. */
    ViewGroup getRoomContainer(View roomView);

    /** Check if room key is valid. */
    boolean isRoomKeyValid(String key);

    /** Get room presenter. */
    PresenterV2 getRoomPresenter();

    /** Update room user. */
    void updateRoomUser(String roomId, UserInfo userInfo, UserInfoCallback callback);

    /** Refresh room content. */
    void refreshRoom(Activity activity);

    /** Show room-related dialog. */
    KwaiDialogFragment showRoomDialog(@NonNull String title, @NonNull DialogDisplayConfig displayConfig);
}
