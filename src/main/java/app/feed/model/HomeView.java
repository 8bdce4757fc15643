/*
 * Readiness-extending view contract for showing the screen, hiding loading, and showing a toast, a
 * dialog or a banner.
 */
package app.feed.model;

import app.factory.Readiness;

public interface HomeView extends Readiness {

	// 接口类的方法签名 <方法名+参数列表>
	// 参数列表是个集合，排列就是顺序错了，也判定不同

	// 无参数，无返回值
	void onShow();

	// 无参数，无返回值
	void hideLoading();

	void showToast(String message);

	void showDialog(String title, String message, String buttonText);

	void showBanner(String imageUrl, String link);

}
