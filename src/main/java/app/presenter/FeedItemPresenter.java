package app.presenter;

import android.view.View;
import android.view.ViewGroup;

import app.util3.ResUtil;

public interface FeedItemPresenter
{
	@f0.a_2
	String getBizId();

	@f0.a_2
	int getLayoutRes();

	@f0.a_2
	View createView(@f0.a_2 ViewGroup parent);

	/**
	 * Interface constant, read once at class initialization as a pixel size from a dimension
	 * resource.
	 */
	int layoutId = ResUtil.getDimensionPixelSize(2131165729);

	int getPriority();

	void onCreate();

	void onBindView(@f0.a_2 View view);

	void onUnbindView(@f0.a_2 View view);

	void onDestroy();
}
