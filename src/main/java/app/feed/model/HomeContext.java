/*
 * Readiness-extending contract for the home screen's host. It reports timing, scroll, expansion,
 * lifecycle and visibility states, and it handles tab selection. It also covers feed loading,
 * refresh and empty checks, binding PresenterV2 instances, the three InitTask getters, and the
 * view-creation and intent hooks.
 */
package app.feed.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import response.ApiResponse;

import com.kwai.framework.init.InitTask;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;

import app.factory.Readiness;

import io.reactivex.Observable;

public interface HomeContext extends Readiness {

	long getStartTime();

	boolean isScrolling();
	boolean isExpanded();

	boolean isPaused();
	boolean isAttached();
	boolean isBackground();

	boolean isVisible();

	boolean isActive();

	/**
	 * Takes a delay in milliseconds, as its parameter name says, and returns a long.
	 */
	long getDelayFor(int delayMilliseconds);
	void setSelectedIndex(int index);
	boolean isSelected();
	String getTabName(int index);

	/**
	 * Separate from setSelectedIndex; both take a tab index of the kind that getTabName maps to a
	 * name.
	 */
	void setTabIndex(int selectedIndex);

	boolean hasMore();
	boolean isFirstLoad();
	void onFeedResponse(HomeFeedResponse response);

	void setRefreshing(boolean isRefreshing);

	void refresh();

	void bindPresenter(PresenterV2 presenter);
	void unbindPresenter(PresenterV2 presenter);

	boolean isLoading();
	boolean isEmpty();

	/**
	 * Requests a page by its string key and gives the result as an Observable of ApiResponse with
	 * an Object body.
	 */
	Observable<ApiResponse<Object>> requestData(String page);

	InitTask getInitTask();
	InitTask getStartupTask();
	InitTask getPrefetchTask();

	void onCreateView(Activity coldActivity, Bundle lastStoredInstance);
	void onNewIntent(final Intent intent);
	void handleIntent(Intent intent);

	void resetState();
};
