package app.music;

import android.app.Activity;
import android.content.Intent;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import app.edit.PageMetrics;
import app.util3.PostPlugin;

/**
 * Plugin for opening the editor from an activity and for building an edit intent from ShareParams.
 */
public interface EditNavigator extends PostPlugin {
	void openEditor(@f0.a_2 GifshowActivity gifshowActivity, @f0.a_2 QPhoto qPhoto, @f0.a_2 PageMetrics pageMetrics);

	void finishEditing();

	Intent createIntent(@f0.a_2 Activity activity, @f0.a_2 ShareParams shareParams);

	boolean canOpenEditor(Activity activity);
}
