package app.presenter;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import io.reactivex.Observable;

/**
 * Base for card presenters. It exposes a fragment, an activity and an observable stream.
 */
public abstract class AbstractCardPresenter
{
	@f0.a_2
	public BaseFragment fragment;

	@f0.a_2
	public GifshowActivity activity;

	@f0.a_2
	public abstract Observable<Object> observe();
}
