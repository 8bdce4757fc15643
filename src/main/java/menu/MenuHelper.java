package menu;

import android.view.View;
import android.widget.FrameLayout;

import androidx.slidingpanelayout.widget.SideMenuSlidingPaneLayout;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.concurrent.FutureTask;

/**
 * A side menu of an activity: the activity's content is wrapped in a sliding pane whose left side
 * (leftPlaceholder) gets the menu's layout once the menu is first needed. The host builds and
 * attaches the container; the menu page says its layout, width, scrim, presenter and log page.
 */
public abstract class MenuHelper {
    public final GifshowActivity activity;
    public boolean created;
    public boolean attached;
    public SideMenuSlidingPaneLayout container;
    public FrameLayout contentWrapper;
    public View contentView;
    public FrameLayout leftPlaceholder;
    /** Covers the content while the menu is open; a tap on it closes the menu. */
    public View placeholder;
    public MenuInflateListener inflateListener;
    public CompositeDisposable disposables = new CompositeDisposable();
    /** Gets true once the menu's layout is inflated (the side page may then be added). */
    public Subject<Boolean> subject = PublishSubject.create();
    /** A request to open the menu before it is inflated inflates it at once. */
    public Subject<Boolean> initTrigger = PublishSubject.create();
    public PresenterV2 presenter;
    public FutureTask<Boolean> initTask;

    public MenuHelper(GifshowActivity activity) {
        this.activity = activity;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public Observable<Boolean> getSideFragmentObservable() {
        return subject;
    }

    public abstract PresenterV2 createPresenter();

    public abstract ArrayList<Object> getPresenterList();

    public abstract int getPanelWidth();

    public abstract void registerListener();

    public abstract int getScrimColor(float slideOffset);

    public abstract ClientContent.ContentPackage getContentPackage();

    public abstract ClientContent.ContentPackage getSecondaryContentPackage();

    public abstract int getCategory();

    public abstract int getLayoutResId();

    public abstract String getPageTag();

    public abstract int getPage();

    public abstract String getPageParams();

    public abstract String getPageName();
}
