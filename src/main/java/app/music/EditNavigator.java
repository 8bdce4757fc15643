/*
 * Declares the editor navigation contract on top of PostPlugin. Implementations open an editor for
 * a photo with its page metrics, end editing, build an Intent from ShareParams, and report whether
 * the editor can open.
 */
package app.music;

import android.app.Activity;
import android.content.Intent;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import app.edit.PageMetrics;
import app.util3.PostPlugin;

public interface EditNavigator extends PostPlugin {
	void openEditor(@androidx.annotation.NonNull GifshowActivity gifshowActivity, @androidx.annotation.NonNull QPhoto qPhoto, @androidx.annotation.NonNull PageMetrics pageMetrics);

	void finishEditing();

	Intent createIntent(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull ShareParams shareParams);

	/**
	 * Unlike the other methods, this activity parameter carries no non-null annotation.
	 */
	boolean canOpenEditor(Activity activity);
}
