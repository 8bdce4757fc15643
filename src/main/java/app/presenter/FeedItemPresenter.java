/*
 * Contract for a feed item's id, layout, priority, view creation and lifecycle hooks.
 */
package app.presenter;

import android.view.View;
import android.view.ViewGroup;

import app.util3.ResUtil;

public interface FeedItemPresenter
{
	@androidx.annotation.NonNull
	String getBizId();

	@androidx.annotation.NonNull
	int getLayoutRes();

	@androidx.annotation.NonNull
	View createView(@androidx.annotation.NonNull ViewGroup parent);

	/**
	 * Implicitly static final: read once when the interface initializes and shared by every
	 * implementation.
	 */
	int layoutId = ResUtil.getDimensionPixelSize(2131165729);

	int getPriority();

	void onCreate();

	void onBindView(@androidx.annotation.NonNull View view);

	void onUnbindView(@androidx.annotation.NonNull View view);

	void onDestroy();
}
