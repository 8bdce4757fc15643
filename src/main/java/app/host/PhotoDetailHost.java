/*
 * Detail-page host that answers availability and support checks. It adds and removes
 * PresenterListener listeners, refreshes, and stores string tags under a key.
 */
package app.host;

import com.smile.gifmaker.mvps.presenter.PresenterListener;

import app.factory.Readiness;
import feature.AvailabilityInfo;
import feature.FeatureInfo;

public interface PhotoDetailHost extends Readiness {
    boolean isAvailable(AvailabilityInfo available);
    void addListener(PresenterListener listener);
    boolean isChecked();
    boolean isSupported(FeatureInfo info, boolean flag);
    void refresh();
    void removeListener(PresenterListener listener);
    void setTag(String tagKey,String tagValue);
}
