/*
 * Declares a panel that can be shown over a fragment with a progress listener, hidden, dismissed,
 * told about photo changes, and asked for an optional state object.
 */
package ui.contract;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.factory.Readiness;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlayerPanel extends Readiness {
	void hidePanel();

	void showPanel(@NotNull BaseFragment fragment, @NotNull ProgressListener progressListener);

	void dismiss();

	void addProgressListener(@NotNull ProgressListener progressListener);
	@Nullable
	Object getState();

	void onPhotoChanged(@NotNull QPhoto qPhoto);
}
