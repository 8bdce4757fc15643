/*
 * Declares the popup host contract: a fragment for each photo, showing a popup with visibility
 * callbacks, a check for whether an activity can show one, and per-photo event reporting.
 */
package ui.contract;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.factory.Readiness;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.entity.QPhoto;

import androidx.annotation.NonNull;

import params.PopupParams;

public interface PopupHost extends Readiness {
	Fragment getPhotoFragment(@NonNull QPhoto photo);
	void showPopup(@NonNull Activity activity, @NonNull PopupParams params,
	               PopupInterface.OnVisibilityListener listener);
	boolean canShow(Activity activity);
	void reportEvent(@NonNull QPhoto photo, String page, String type, int operation);
}
