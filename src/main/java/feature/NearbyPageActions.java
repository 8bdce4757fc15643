/*
 * Page-level nearby contract that combines location sharing and reporting, dialog and delegate
 * opening, data and count fetching as Observables, page task creation, refresh and dismissal, on
 * top of the inherited readiness check.
 */
package feature;

import android.app.Activity;

import com.kwai.feature.api.social.nearby.LocalDelegateType;
import com.kwai.framework.model.common.Distance;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.factory.Readiness;
import io.reactivex.Observable;
import tracker.PageTrackerCache;

import ui.DialogConfig;

public interface NearbyPageActions extends Readiness {
   void shareLocation(Activity activity, String entranceSourceUrl, String timeTag, Distance distance, String logEntranceSrc);
   /**
    * Latitude and longitude are boxed Doubles, so null can be passed here, unlike the primitive
    * coordinates in NearbyActions.reportLocation.
    */
   void reportCoordinates(Double latitude, Double longitude, String entrance, String action, String scene,
         boolean isBackgroundAuth, boolean isAuthSkipped, String logEntrance, String countryCode);
   void openDialog(Activity activity, DialogConfig dialog);
   Observable<Object> fetchData(String source, String timeTag);
   /**
    * Takes the raw PageTrackerCache type from the tracker package, whereas ActivityActions and
    * FeedFragmentBridge use the paging package's class.
    */
   task.PageTask createTask(PageTrackerCache pageTrackerCache);
   Observable<Integer> fetchCount(boolean forceRefresh);
   void openDelegate(@androidx.annotation.NonNull BaseFragment fragment, LocalDelegateType type);
   void showMessage(String message);
   boolean isActive();
   void refresh();
   PresenterV2 createPresenter(String entranceSourceUrl);
   void dismiss();
}
