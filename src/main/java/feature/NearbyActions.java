/*
 * Contract for nearby-feed actions: fetching data as an Observable, reporting location and nearby
 * status, opening a delegate on a fragment, messages, refresh and presenters, plus readiness.
 */
package feature;

import com.kwai.feature.api.social.nearby.LocalDelegateType;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.factory.Readiness;
import io.reactivex.Observable;

public interface NearbyActions extends Readiness {
   Observable<Object> fetchData(String scene, String source);
   /**
    * Coordinates are primitive doubles, so callers cannot pass a missing fix here, unlike the
    * boxed Double form in NearbyPageActions.
    */
   void reportLocation(double latitude, double longitude, String scene, String subScene,String url, boolean isFromBack,boolean showRuleHit,String locEntrance, String sourcePage);
   void openDelegate(@androidx.annotation.NonNull BaseFragment fragment, LocalDelegateType delegateType);
   void showMessage(String message);
   boolean isActive();
   void refresh();
   PresenterV2 createPresenter(String type);
   void reportNearby(String entry, delegate.ServiceHolder delegate, int status, double currentLatitude, double currentLongitude, double lastLatitude, double lastLongitude);

}
