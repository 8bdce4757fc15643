package app.feed.ui2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.model.ads.PhotoAdvertisement;
import com.kwai.framework.model.feed.BaseFeed;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.plugin.impl.search.BannerEntity;

import app.photo.callback.PhotoFilter;
import androidx.annotation.NonNull;
import app.factory.Readiness;
import app.feed.log.LogPageInfo;
import app.photo.PhotoProvider;
import banner.BannerItemListener;
import banner.BannerVisibilityListener;
import ads.callback.EmptyAdCallback;
import ads.callback.IndexConverter;
import ads.callback.LiveGoodsListener;
import ads.callback.PhotoActionListener;
import ads.callback.PhotoEventListener;
import uidata.ButtonData;
import recycler.FragmentRecyclerHelper;
import recycler.RecyclerAdapter;
import view.binding.ViewHost;

/**
 * Handles advertisement photo operations.
 * Advertisement-specific methods for feeds.
 */
public interface PhotoAdvertisementHandler extends Readiness {

    /**
     * Checks if ad is valid
     *
     * @param ad ad data
     * @return true if valid
     */
    boolean isAdValid(PhotoAdvertisement ad);

    /**
     * Gets ad label
     *
     * @param photo photo
     * @return ad label
     */
    String getAdLabel(QPhoto photo);

    /**
     * Checks if ad photo
     *
     * @param photo photo
     * @return true if ad photo
     */
    boolean isAdPhoto(QPhoto photo);

    /**
     * Checks if ad feed
     *
     * @param feed feed
     * @return true if ad feed
     */
    boolean isFeedAd(BaseFeed feed);

    /**
     * Called when ad display finishes
     *
     * @param host view host
     */
    void onAdFinish(ViewHost host);

    /**
     * Called when ad becomes visible
     *
     * @param adData ad data
     * @param visible whether visible
     */
    void setAdVisible(PhotoAdvertisement adData, boolean visible);

    /**
     * Called when ad error occurs
     *
     * @param host view host
     */
    void onAdError(ViewHost host);

    /**
     * Called when ad starts
     *
     * @param host view host
     */
    void onAdStart(ViewHost host);

    /**
     * Called when ad item is clicked
     *
     * @param host view host
     */
    void onAdClick(ViewHost host);

    /**
     * Called when ad is attached
     *
     * @param host view host
     */
    void onAdAttach(ViewHost host);

    /**
     * Called when ad is detached
     *
     * @param host view host
     */
    void onAdDetach(ViewHost host);

    /**
     * Called when ad is ready
     *
     * @param host view host
     */
    void onAdReady(ViewHost host);

    /**
     * Called when ad plays
     *
     * @param host view host
     */
    void onAdPlay(ViewHost host);

    /**
     * Called when ad is skipped
     *
     * @param host view host
     */
    void onAdSkip(ViewHost host);

    /**
     * Called when ad pauses
     *
     * @param host view host
     */
    void onAdPause(ViewHost host);

    /**
     * Called when ad replays
     *
     * @param host view host
     */
    void onAdReplay(ViewHost host);

    /**
     * Called when ad is closed
     *
     * @param host view host
     */
    void onAdClose(ViewHost host);

    /**
     * Takes the same ViewHost as the other ad lifecycle callbacks in this interface.
     */
    void onAdExpose(ViewHost host);

    /**
     * Takes no arguments, so the answer is not tied to a particular photo or host.
     */
    boolean hasAdContent();

    void onAdReward(ViewHost host);


    /**
     * Called when ad loads
     *
     * @param host view host
     */
    void onAdLoad(ViewHost host);

    /**
     * Creates photo view in ad context
     *
     * @param parent    parent view
     * @param effect    view type
     * @param converter index converter
     * @return photo view
     */
    View createAdView(ViewGroup parent, int effect, IndexConverter converter);

    /**
     * Creates ad footer view
     *
     * @param parent parent view
     * @param visible whether visible
     * @return footer view
     */
    View createAdFooter(ViewGroup parent, boolean visible);

    /**
     * Binds ad views with activity
     *
     * @param adView   ad view
     * @param itemView item view
     * @param activity activity context
     * @param photo    ad photo
     */
    void bindAdViews(View adView, View itemView, Activity activity, QPhoto photo);

    /**
     * Gets ad card helper
     *
     * @return card helper
     */
    @NonNull
    PhotoActionListener getAdCardHelper();

    /**
     * Gets ad view holder
     *
     * @return ad view holder
     */
    @NonNull
    PhotoEventListener getAdViewHolder();

    /**
     * Gets ad helper
     *
     * @return ad helper
     */
    @NonNull
    EmptyAdCallback getAdHelper();

    /**
     * Gets ad presenter by type
     *
     * @param type presenter type
     * @return ad presenter
     */
    @NonNull
    PresenterV2 getAdPresenter(int type);

    /**
     * Gets ad presenter for feed
     *
     * @param feed      feed
     * @param viewPager view pager preference
     * @return ad presenter
     */
    @NonNull
    PresenterV2 getAdPresenterFor(Object feed, boolean viewPager);

    /**
     * Gets ad style
     *
     * @return ad style
     */
    @NonNull
    LiveGoodsListener getAdStyle();

    /**
     * Gets search brand info
     *
     * @param photo photo
     * @return brand info
     */
    PhotoAdvertisement.SearchBrandInfo getSearchBrandInfo(QPhoto photo);

    /**
     * Checks if ad opened
     *
     * @param provider photo provider
     * @return true if opened
     */
    boolean isAdOpened(PhotoProvider provider);

    /**
     * Attaches ad recycler
     *
     * @param recyclerView recycler view
     * @param adapter      adapter
     * @param helper       fragment helper
     */
    void attachAdRecycler(RecyclerView recyclerView, RecyclerAdapter<?> adapter, FragmentRecyclerHelper<?, Fragment> helper);

    /**
     * Opens ad page
     *
     * @param activity      activity
     * @param buttonData    button data
     * @param serviceHolder service holder
     */
    void openAdPage(GifshowActivity activity, ButtonData buttonData, ServiceHolder serviceHolder);

    /**
     * Checks if search ad
     *
     * @param photo photo
     * @return true if search ad
     */
    boolean isSearchAd(QPhoto photo);

    /**
     * Checks if can open ad
     *
     * @param activity activity context
     * @param provider photo provider
     * @return true if can open
     */
    boolean canOpenAd(Activity activity, PhotoProvider provider);

    /**
     * Called when ad item changes
     *
     * @param provider photo provider
     */
    void onAdItemChanged(PhotoProvider provider);

    /**
     * Checks if ad liked
     *
     * @param photo photo
     * @return true if ad liked
     */
    boolean isAdLiked(QPhoto photo);

    /**
     * Gets ad title
     *
     * @param photo photo
     * @return ad title
     */
    String getAdTitle(QPhoto photo);

    /**
     * Gets ad subtitle
     *
     * @param photo photo
     * @return ad subtitle
     */
    String getAdSubtitle(QPhoto photo);

    /**
     * Checks if ad expired
     *
     * @param photo photo
     * @return true if expired
     */
    boolean isAdExpired(QPhoto photo);

    /**
     * Shows ad dialog
     *
     * @param activity activity context
     * @param host     view host
     * @param code     dialog code
     */
    void showAdDialog(Activity activity, ViewHost host, String code);

    /**
     * Gets ad publisher
     *
     * @param photo photo
     * @return ad publisher
     */
    String getAdPublisher(QPhoto photo);

    /**
     * Gets ad position
     *
     * @param photo photo
     * @return ad position
     */
    int getAdPosition(QPhoto photo);

    /**
     * Updates ad at position
     *
     * @param index   index
     * @param adData  ad data
     * @param notify  whether to notify
     */
    void updateAdAt(int index, QPhoto adData, boolean notify);

    /**
     * Gets ad index
     *
     * @param adData ad photo
     * @return ad index
     */
    int getAdIndex(QPhoto adData);

    /**
     * Same shape as LiveStreamFeedController.onFeedBound, so an implementation of both needs to
     * tell ad feeds apart itself.
     */
    void onAdFeedBound(BaseFeed feed);

    /**
     * Takes a PhotoProvider, like isAdOpened and canOpenAd, rather than a QPhoto.
     */
    String getAdSource(PhotoProvider provider);

    BannerItemListener createBanner(ViewGroup parent, BannerEntity banner, @NonNull LogPageInfo pageInfo, BannerVisibilityListener listener);

    /**
     * Takes both the photo and the filter, so the filter is not held by the handler between calls.
     */
    boolean matchesAdFilter(QPhoto photo, PhotoFilter filter);

    /**
     * Takes no arguments, like hasAdContent.
     */
    boolean isAdEnabled();

    /**
     * Same parameter list as PhotoActionHandler.setPhotoSelected.
     */
    void setAdSelected(ViewHost host, boolean selected);
}
