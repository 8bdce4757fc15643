/*
 * Contract for a feed fragment collaborator that titles a fragment, filters and handles photo
 * clicks, builds presenters and page loaders over photo lists, and maps fragments to tags that
 * isTagAllowed can test. Implementations also expose the readiness check, which is redeclared
 * here.
 */
package feature;

import androidx.fragment.app.Fragment;

import app.factory.Readiness;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.List;

import paging.PageTrackerCache;

public interface FeedFragmentBridge extends Readiness {
   String getTitle(Fragment fragment, PageTrackerCache pageTrackerCache);

   boolean canShowPhoto(QPhoto qPhoto);

   /**
    * Receives the whole click context in one flat call, so callers supply every identifier string
    * by position; the compiler does not catch two String arguments passed in swapped order.
    */
   void onPhotoClick(QPhoto qPhoto, Fragment fragment, int sourceType, boolean shouldScrollToTop, int index, boolean isLive,
      String feedScene, String llsid, String pubFeedLogCtx, String listLoadSequenceID, boolean enabled,
      String pvLlsid);

   PresenterV2 createPresenterFor(String photoItemScene);

   boolean isTagAllowed(String fragmentTag);

   @Override
   boolean isReady();

   PageTrackerCache<?, QPhoto> createFeedLoader(List<QPhoto> photoList, QPhoto selectedPhoto, int pageIndex,
      int pageSize, String pageLogCtx, boolean enabled, String fragmentTag);

   PageTrackerCache<?, QPhoto> createFeedLoaderWithType(List<QPhoto> photoList, QPhoto qPhoto, int index, int position,
      String string, boolean enabled, String text, int type);

   String getFragmentTag(BaseFragment baseFragment);
}
