/*
 * Base for page presenters. It holds the fragment, the activity, a page type and a string tag, and
 * declares abstract accessors for the title, page type, visibility, a data stream, and per-key
 * boolean flags and states exposed as Observables.
 */
package app.presenter;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import io.reactivex.Observable;

public abstract class AbstractPagePresenter
{
	@androidx.annotation.NonNull
	public BaseFragment fragment;

	@androidx.annotation.NonNull
	public GifshowActivity activity;

	public abstract String getTitle();

	public int pageType;

	@androidx.annotation.NonNull
	public String pageTag;

	public abstract int getPageType();

	@androidx.annotation.NonNull
	public abstract Observable<Object> getDataObservable();

	public abstract Observable<Boolean> observeFlag(@androidx.annotation.NonNull String key);

	@androidx.annotation.NonNull
	public abstract Observable<Boolean> observeState(@androidx.annotation.NonNull String key);

	/**
	 * setFlag and setFlagSilently take the same key and value; how they differ is left to
	 * subclasses.
	 */
	public abstract void setFlag(@androidx.annotation.NonNull String key, boolean value);

	public abstract void setFlagSilently(@androidx.annotation.NonNull String key, boolean value);

	public abstract boolean isVisible();
}
