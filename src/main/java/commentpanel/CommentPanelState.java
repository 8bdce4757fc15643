package commentpanel;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import f0.a_2;

import java.util.List;

/**
 * Result of CommentPanelFactory.createPanel: the panel's presenter and its item list.
 */
public interface CommentPanelState {
	
	@a_2
	PresenterV2 getPresenter();
	
	@a_2
	List<Object> getItems();
}
