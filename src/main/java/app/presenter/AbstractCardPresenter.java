/*
 * Base for card presenters: holds the fragment and activity it works in, and leaves observe, a
 * stream of untyped events, to subclasses.
 */
package app.presenter;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import io.reactivex.Observable;

public abstract class AbstractCardPresenter
{
	@androidx.annotation.NonNull
	public BaseFragment fragment;

	@androidx.annotation.NonNull
	public GifshowActivity activity;

	@androidx.annotation.NonNull
	public abstract Observable<Object> observe();
}
