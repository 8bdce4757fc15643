package app.feed.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.kuaishou.android.model.mix.PlcEntryStyleInfo;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.download.DownloadListener;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.fragment.DialogContainerFragment;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.List;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import app.factory.Readiness;
import androidx.core.util.Consumer;
import bridge.js.BridgeHandlerProvider;
import io.reactivex.disposables.Disposable;
import com.velbeno.download.DownloadTask;
import livefeed.LiveFeedEvent;
import io.reactivex.Observable;
import photoinfo.PhotoInfo;
import photopair.PhotoPairResult;
import kotlin.jvm.functions.Function0;
import kt.ReceiverCallback;
import view.binding.ViewHost;

/**
 * Handles photo actions and interactions.
 */
public interface PhotoActionHandler extends Readiness {
    /**
     * Opens photo detail page
     *
     * @param context context
     * @param feed    feed to view
     * @param source  source
     */
    void openPhotoDetail(Context context, BaseFeed feed, @NonNull String source);


    void bindPhotoFeed(QPhoto photo, BaseFeed feed);

    /**
     * Logs photo event
     *
     * @param photo        photo
     * @param logTag       log tag
     * @param extraContent extra content to log
     */
    void reportPhotoLog(@NonNull BaseFeed photo, String logTag, String extraContent);


    /**
     * Returns nothing. Tag results reach the caller only through consumer as
     * ClientContent.TagPackage values. builder and consumer must not be null.
     */
    void logPhotoTags(QPhoto photo, @NonNull SpannableStringBuilder builder, String source, @NonNull Consumer<ClientContent.TagPackage> consumer);



    /**
     * Downloads photos
     *
     * @param activity  activity
     * @param task      download task
     * @param callback  callback
     * @param listeners download listeners
     */
    void downloadPhotos(Activity activity, DownloadTask task, Consumer<Integer> callback, DownloadListener... listeners);

    /**
     * Same as downloadPhotos with an extra flag before the callback. The listeners varargs may be
     * empty.
     */
    void downloadPhotosFlagged(Activity activity, DownloadTask task, boolean flag, Consumer<Integer> callback, DownloadListener... listeners);

    /**
     * Sets photo text/title
     *
     * @param photo photo
     * @param text text to set
     */
    void setPhotoTitle(@NonNull QPhoto photo, String text);

    /**
     * Gets photo text/title
     *
     * @param photo photo
     * @return photo text
     */
    String getPhotoTitle(@NonNull QPhoto photo);

    /**
     * Adds a tag to photo
     *
     * @param photo photo
     * @param tag tag to add
     */
    void addPhotoTag(@NonNull QPhoto photo, @NonNull String tag);

    /**
     * Sets tags for current photos
     *
     * @param tags list of tags
     */
    void setPhotoTags(List<String> tags);

    /**
     * Gets photo content spannable
     *
     * @param photo photo
     * @param builder spannable builder
     * @return spannable string
     */
    String getPhotoSpannable(@NonNull QPhoto photo, @NonNull SpannableStringBuilder builder);

    /**
     * Gets extra data for a photo
     *
     * @param photo    photo
     * @param activity activity
     * @return extra data
     */
    Object getPhotoExtra(@NonNull QPhoto photo, Activity activity);


    String getPhotoUser(QPhoto photo);


    /**
     * Takes no photo, unlike getPhotoTitle, and returns the list last given to setPhotoTags.
     */
    List<String> getPhotoTags();

    /**
     * Sets photo tag data
     *
     * @param photo photo
     * @param tag tag data
     */
    void onPhotoTagChanged(QPhoto photo, String tag);

    /**
     * Handles photo long press
     *
     * @param photo photo
     */
    void onPhotoLongPress(QPhoto photo);

    void onPhotoRecommend(ViewHost host);

    /**
     * Checks if photo is shareable
     *
     * @param photo photo to check
     * @return true if shareable
     */
    boolean isPhotoShareable(@NonNull QPhoto photo);

    /**
     * Creates photo dialog
     *
     * @param params          share params
     * @param handlerProvider handler provider
     * @param feed            feed
     * @param callback        callback
     */
    DialogFragment createPhotoDialog(@NonNull ShareParams params, BridgeHandlerProvider handlerProvider, BaseFeed feed, io.reactivex.functions.Consumer<String> callback);

    /**
     * Gets photo fragment class
     *
     * @return photo fragment class
     */
    Class<? extends Fragment> getFragmentClass();

    Disposable createPhotoButton(@NonNull QPhoto photo, @NonNull Function0<Boolean> enabledProvider, @NonNull Function0<QPhoto> photoProvider);

    /**
     * Same parameter list as createPhotoSheet, so passing the wrong method reference is not caught
     * by the compiler.
     */
    Disposable createPhotoPanel(@NonNull BaseFragment fragment, @NonNull QPhoto photo, @NonNull Function0<Integer> positionProvider, @NonNull Function0<QPhoto> photoProvider);

    Disposable createPhotoSheet(@NonNull BaseFragment fragment, @NonNull QPhoto photo, @NonNull Function0<Integer> positionProvider, @NonNull Function0<QPhoto> photoProvider);

    void setupPhotoButton(ImageButton button, Activity activity, QPhoto photo);

    /**
     * Shows a plc card
     *
     * @param feed      feed
     * @param styleInfo plc style info
     * @param source    source
     */
    void showPlcEntry(@NonNull BaseFeed feed, PlcEntryStyleInfo styleInfo, @NonNull String source);

    /**
     * Hides a plc card
     *
     * @param feed      feed
     * @param styleInfo plc style info
     * @param source    source
     */
    void hidePlcEntry(@NonNull BaseFeed feed, PlcEntryStyleInfo styleInfo, @NonNull String source);

    /**
     * Gets photo info observable
     *
     * @param data request data
     * @return photo info observable
     */
    Observable<PhotoInfo> getPhotoObservable(String data);

    /**
     * Loads a pair of photos
     *
     * @param photo      photo
     * @param otherPhoto other photo
     * @param index      index
     * @param callback   callback
     */
    void loadPhotoPair(QPhoto photo, QPhoto otherPhoto, int index, Consumer<PhotoPairResult> callback);

    /**
     * type and count are both ints, so their order must be kept. updatePhotoState takes the same
     * leading arguments plus a flag.
     */
    void updatePhotoCount(@NonNull String key, int type, int count);

    /**
     * Gets photo index
     *
     * @param photo photo
     * @return photo index
     */
    int getPhotoIndex(@NonNull QPhoto photo);

    /**
     * Gets photo position
     *
     * @param activity activity
     * @param photo    photo
     * @param index    index
     * @return photo position
     */
    int getPhotoPosition(Activity activity, QPhoto photo, int index);

    /**
     * Gets fragment position
     *
     * @param fragment fragment
     * @return fragment position
     */
    int getFragmentPosition(Fragment fragment);

    /**
     * Same leading arguments as updatePhotoCount. key must not be null.
     */
    void updatePhotoState(@NonNull String key, int type, int count, boolean flag);

    /**
     * Called when photo is detached
     */
    void onPhotoDetach();

    void onPhotoDismiss(ViewHost host);

    /**
     * Attaches a presenter
     */
    void attachPresenter(@NonNull PresenterV2 presenter);

    /**
     * Called when photo selection changes
     *
     * @param host     view host
     * @param selected whether selected
     */
    void setPhotoSelected(ViewHost host, boolean selected);


    /**
     * Returns a three-typed ReceiverCallback of Integer, Boolean and Fragment for the given
     * fragment.
     */
    ReceiverCallback<Integer, Boolean, Fragment> getFragmentPair(
            Fragment fragment
    );

    /**
     * Creates photo view
     *
     * @param activity activity
     * @param parent   parent view
     * @param feed     feed
     * @param flag     flag
     * @return photo view
     */
    View createPhotoView(Activity activity, ViewGroup parent, BaseFeed feed, boolean flag);

    void onPhotoResume();

    void onPhotoEvent(ViewHost host);

    void showPhotoFragment(QPhoto photo, Fragment fragment, int index);

    void onPhotoUpdated(QPhoto photo);

    /**
     * success is passed as a flag, so implementations are called for both outcomes and must check
     * it before using channel.
     */
    void onPhotoShared(boolean success, String channel, BaseFeed feed);

    void applyPhotoJson(JSONObject json);

    /**
     * Accepts any Object, not only QPhoto or BaseFeed.
     */
    boolean isPhotoValid(Object object);

    /**
     * Resets photo
     */
    void onPhotoReset();

    /**
     * Clears cached photo
     */
    void clearPhotoCache();

    boolean isPhotoPlaying();
    boolean isPhotoPanelOpen();

    String getPhotoSubtitle(QPhoto photo);

    /**
     * The final modifiers on photo and presenter do not carry over to implementations. Only the
     * implementing method's own parameter list decides that.
     */
    void bindPhotoPresenter(boolean isShow, final QPhoto photo, final PresenterV2 presenter);

    List<PresenterV2> getPresenterList();

    boolean isPhotoLiked(QPhoto qPhoto);

    boolean isPhotoFavorited(QPhoto qPhoto);

    /**
     * Returns Object, so callers cast the result. defaultValue is supplied by the caller.
     */
    Object getFeedValue(BaseFeed feed, String key, Object defaultValue);

    /**
     * Takes key before feed, the reverse of getFeedValue.
     */
    String getFeedText(String key, BaseFeed feed);

    boolean handleLiveFeedEvent(LiveFeedEvent event);

    Disposable showPhotoMenu(Activity activity, QPhoto photo);

    /**
     * source must not be null. options and dismissListener carry no annotation.
     */
    DialogContainerFragment showPhotoDialog(Activity activity, BaseFeed feed, @NonNull String source, DialogOptions options,
            DialogInterface.OnDismissListener dismissListener);

    boolean isPhotoModeEnabled(int mode);

    int getPhotoMode(boolean flag);

    boolean isPhotoFeed(BaseFeed feed);

    int getPhotoCount();

    void onPhotoRelease();

    /**
     * activity, user and info must not be null. photo, source and extra carry no annotation.
     */
    void openUserPhoto(@NonNull GifshowActivity activity, QPhoto photo, @NonNull User user, @NonNull PhotoInfo info, String source, String extra);

}
