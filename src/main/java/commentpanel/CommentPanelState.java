/*
 * Exposes a panel's presenter and its item list, both declared non-null.
 */
package commentpanel;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import androidx.annotation.NonNull;

import java.util.List;

public interface CommentPanelState {
	
	@NonNull
	PresenterV2 getPresenter();
	
	@NonNull
	List<Object> getItems();
}
