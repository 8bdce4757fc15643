/*
 * Configures the side menu page for MenuHelper: it gives the layout, page identifiers, panel width
 * and scrim color, and builds one PanelSlideListener that fans opened, closed and slide callbacks
 * out to the listeners list. registerListener adds that one listener to the activity's MenuStore
 * and unregisterListener removes it, so both calls must see the same panelListener instance. The
 * methods with logic first let PatchProxy supply a result and return it when it does, skipping
 * their own body.
 */
package app.feature.sidebar;

import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import menu.MenuHelper;
import menu.MenuStore;

import listutil.ListUtils;

import androidx.core.graphics.ColorUtils;

import util.ActivityUtils;
import com.kuaishou.llmerchant.R;

/**
 * Presenter for the side bar panel.
 */
public class SideBarPresenter extends MenuHelper {

    /**
     * Receivers of every callback panelListener gets, called in list order; it starts empty and
     * nothing in this class adds to it.
     */
    public List<SlidingPaneLayout.PanelSlideListener> listeners;
    /**
     * Built once in the constructor; register and unregister both pass this same reference, and
     * the anonymous class keeps identity equality, so removal matches only this object.
     */
    public SlidingPaneLayout.PanelSlideListener panelListener;
    public boolean sidebarOpened;

    public SideBarPresenter(@NonNull GifshowActivity activity) {
        super(activity);
        // The superclass call must come first in Java; if PatchProxy then handles the constructor,
        // sidebarOpened, listeners and panelListener keep their default values, false and null.
        if (PatchProxy.applyVoidOneRefs(activity, this, SideBarPresenter.class, "1")) {
            return;
        }
        sidebarOpened = false;
        listeners = new ArrayList();
        // Forwards panel callbacks to every registered listener
        panelListener = new SlidingPaneLayout.PanelSlideListener() {
            @Override
            public void onPanelOpened(@NonNull View panel) {
                if (PatchProxy.applyVoidOneRefs(panel, this, getClass(), "2")) {
                    return;
                }
                // Iterates the live list, so while it is the ArrayList made above, adding or
                // removing a listener from inside a callback throws
                // ConcurrentModificationException.
                for (SlidingPaneLayout.PanelSlideListener l : listeners) {
                    l.onPanelOpened(panel);
                }
                // The flag is set after listeners run, so on the first onPanelOpened callback they still see
                // false. Nothing in this class sets it back to false.
                if (!sidebarOpened) {
                    sidebarOpened = true;
                }
            }

            // Forwards the close to each listener but leaves sidebarOpened unchanged.
            @Override
            public void onPanelClosed(@NonNull View panel) {
                if (PatchProxy.applyVoidOneRefs(panel, this, getClass(), "3")) {
                    return;
                }
                for (SlidingPaneLayout.PanelSlideListener l : listeners) {
                    l.onPanelClosed(panel);
                }
            }

            @Override
            public void onPanelSlide(@NonNull View panel, float slideOffset) {
                // This and the other two callbacks pass getClass(), the anonymous listener class,
                // rather than SideBarPresenter.class, so their keys are separate from the
                // presenter's own keys.
                if (PatchProxy.applyVoidObjectFloat(getClass(), "1", this, panel, slideOffset)) {
                    return;
                }
                for (SlidingPaneLayout.PanelSlideListener l : listeners) {
                    l.onPanelSlide(panel, slideOffset);
                }
            }
        };
    }

    @Override
    public PresenterV2 createPresenter() {
        // applyWithListener pairs with onMethodExit below, but the exit call runs only on the path
        // that builds a new PresenterV2, not when PatchProxy supplies the result.
        Object result = PatchProxy.applyWithListener(this, SideBarPresenter.class, "7");
        if (result != PatchProxyResult.class) {
            return (PresenterV2) result;
        }
        PresenterV2 presenter = new PresenterV2();
        PatchProxy.onMethodExit(SideBarPresenter.class, "7");
        return presenter;
    }

    @Override
    @NonNull
    public ArrayList<Object> getPresenterList() {
        Object result = PatchProxy.apply(this, SideBarPresenter.class, "8");
        if (result != PatchProxyResult.class) {
            return (ArrayList<Object>) result;
        }
        // A list whose only entry is this presenter, built from a one-element array.
        return ListUtils.newArrayList(new Object[]{this});
    }

    public List<Observable<String>> getPendingStrings() {
        Object result = PatchProxy.apply(this, SideBarPresenter.class, "2");
        if (result != PatchProxyResult.class) {
            return (List<Observable<String>>) result;
        }
        // An empty list: no pending strings exist unless PatchProxy supplies them.
        return new ArrayList();
    }

    @Override
    public int getPanelWidth() {
        Object result = PatchProxy.apply(this, SideBarPresenter.class, "5");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // 76% of the screen width, truncated toward zero by the int cast; for example a width of
        // 1080 gives 820, since 1080 × 0.76 = 820.8.
        return (int) (ActivityUtils.getScreenWidth(activity) * 0.76);
    }

    @Override
    public void registerListener() {
        if (PatchProxy.applyVoid(this, SideBarPresenter.class, "3")) {
            return;
        }
        MenuStore m = MenuStore.get(activity);
        SlidingPaneLayout.PanelSlideListener listener = panelListener;
        // This check uses MenuStore.class with key "3"; only when it returns false is the listener
        // appended directly to the store's list.
        if (!PatchProxy.applyVoidOneRefs(listener, m, MenuStore.class, "3")) {
            m.listeners.add(listener);
        }
    }

    public void unregisterListener() {
        if (PatchProxy.applyVoid(this, SideBarPresenter.class, "4")) {
            return;
        }
        MenuStore m = MenuStore.get(activity);
        SlidingPaneLayout.PanelSlideListener listener = panelListener;
        // Mirrors registerListener with MenuStore key "4", removing the same panelListener
        // reference.
        if (!PatchProxy.applyVoidOneRefs(listener, m, MenuStore.class, "4")) {
            m.listeners.remove(listener);
        }
    }

    @Override
    public int getScrimColor(float slideOffset) {
        Object result = PatchProxy.applyFloat(SideBarPresenter.class, "6", this, slideOffset);
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // -16777216 is 0xFF000000 (black), whose alpha is replaced with a value scaled to at most
        // 30% opacity: slideOffset 1.0 gives alpha 76 (0.3 × 255 = 76.5, truncated), 0.5 gives 38.
        return ColorUtils.setAlphaComponent(-16777216, (int) (slideOffset * 0.3f * 255.0f));
    }

    @Override
    public ClientContent.ContentPackage getContentPackage() {
        // Both content package getters return null rather than an empty package.
        return null;
    }

    @Override
    public ClientContent.ContentPackage getSecondaryContentPackage() {
        return null;
    }

    @Override
    public int getCategory() {
        return 2;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.home_side_menu;
    }

    /**
     * Page tag and page params are empty strings, not null.
     */
    @Override
    public String getPageTag() {
        return "";
    }

    @Override
    public int getPage() {
        return 46;
    }

    @Override
    public String getPageParams() {
        return "";
    }

    @Override
    @NonNull
    public String getPageName() {
        return "MENU";
    }
}
