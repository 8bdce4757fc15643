/*
 * Broad host contract for a photo feed screen: it creates page loaders over QPhoto lists or single
 * items, hands out presenters and configuration objects, reports paging and visibility state, and
 * accepts or removes Runnables. Readiness comes from the inherited interface, and no call order is
 * imposed at this level.
 */
package feature;

import android.net.Uri;
import android.view.View;

import app.factory.Readiness;
import com.kuaishou.android.model.feed.PhotoType;
import com.kwai.framework.model.feed.BaseFeed;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import java.util.List;

public interface PhotoFeedHost extends Readiness{
   /**
    * The three loader factories differ only in input: a list with an index and source, the same
    * plus an int type, or one photo.
    */
   paging.PageTrackerCache<?, QPhoto> createPhotoLoader(List<QPhoto> photos, QPhoto qPhoto, int index, String source, boolean enabled, String extra);
   config.PhotoStyleConfig getPhotoStyleConfig();
   void onPhotoTypeChanged(PhotoType photoType);
   boolean isSupportedUri(Uri uri);
   int getPageIndex();
   void onPageRefresh();
   boolean isJalraTraEnabled();
   void addPresenter(PresenterV2 presenterV2);
   /**
    * Both arguments are marked non-null; the consumer is typed to receive a service holder.
    */
   PresenterV2 createPresenter(@androidx.annotation.NonNull androidx.core.util.Consumer<delegate.ServiceHolder> consumer, @androidx.annotation.NonNull report.KrnPageLoadTimeReport krnPageLoadTimeReport);
   int getCurrentPosition();
   PresenterV2 getPresenter();
   /**
    * removeCallback also takes a Runnable, so callers that may need to cancel should keep the same
    * instance they pass here.
    */
   void runOnUiThread(Runnable runnable);
   paging.PageTrackerCache<?, QPhoto> createPhotoLoaderWithType(List<QPhoto> photos, QPhoto qPhoto, int index, String source, boolean enabled, String extra, int type);
   void removeCallback(Runnable runnable);
   PresenterV2 getSecondPresenter();
   void onItemClick(RecyclerFragment recyclerFragment, View view, BaseFeed baseFeed);
   paging.PageTrackerCache<?, QPhoto> createPhotoItem(QPhoto qPhoto);
   com.kwai.framework.init.InitConfig getInitConfig();
   config.PageMetrics getDisplayConfig();
   detail.DetailBinder createDetailBinder(binding.BinderParams params, dispatch.DispatcherContext dispatcherContext);
   Class<? extends BaseFragment> getFragmentClass();
   config.CacheStats getFeedConfig();
   boolean isPhotoVisible();
   PresenterV2 createCardPresenter(pager.FragmentPager fragmentPager, card.CardData cardData);
   config.LogConfig getLogConfig();
   boolean isSourceAllowed(String source);
   boolean hasMore();
   config.PlayerConfig getPlayerConfig();
   paging.PageTrackerCache<?, QPhoto> getPhotoFeedLoader();
   PresenterV2 getFeedPresenter();
}
