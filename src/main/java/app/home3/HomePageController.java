/*
 * Controls a home page list: it refreshes it, exposes its PageList, and decides whether to handle
 * a BaseFragment and handles it with a reason string.
 */
package app.home3;

import app.factory.Readiness;
import pager.PageList;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

public interface HomePageController extends Readiness {

    public void refresh();

    public PageList<?, QPhoto> getPageList();

    public boolean shouldHandle(BaseFragment fragment);

    public void handle(BaseFragment fragment, String reason);
}
