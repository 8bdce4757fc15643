package app.presenter;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import io.reactivex.Observable;

/**
 * Base for page presenters. It holds the fragment, activity, page type and tag as public fields,
 * and subclasses supply the title, data stream and flag access.
 */
public abstract class AbstractPagePresenter
{
	@f0.a_2
	public BaseFragment fragment;

	@f0.a_2
	public GifshowActivity activity;

	public abstract String getTitle();

	public int pageType;

	@f0.a_2
	public String pageTag;

	public abstract int getPageType();

	@f0.a_2
	public abstract Observable<Object> getDataObservable();

	public abstract Observable<Boolean> observeFlag(@f0.a_2 String key);

	@f0.a_2
	public abstract Observable<Boolean> observeState(@f0.a_2 String key);

	public abstract void setFlag(@f0.a_2 String key, boolean value);

	public abstract void setFlagSilently(@f0.a_2 String key, boolean value);

	public abstract boolean isVisible();
}
