/*
 * Home-screen service contract, obtained through HomeServices.getHomeService. It covers
 * per-activity components, creation of slide panels and dispatchers, and page, tab and fragment
 * queries. It also holds a stored presenter, gives access to startup modules, schedules runnables
 * according to readiness, and offers navigation helpers that resolve URIs and build intents. It
 * extends Readiness.
 */
package app.home3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import app.component.HomeComponent;
import app.dispatch.ViewDispatcher;
import app.factory.Readiness;
import app.function.Creator;
import app.node.NodeContext;
import app.pageconfig.PageConfig;
import pager.PageList;
import app.panel.SlidePanel;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import calrario.tree.CalraRioNode;
import calrario.tree.NodeId;

public interface HomeContext extends Readiness {

    /**
     * Components are held per activity: attach supplies one together with its class, and
     * getOrCreate supplies a name and a Creator that can build one.
     */
    public <T extends HomeComponent> void attach(Activity activity, Class<T> cls, T component);

    public <T extends HomeComponent> T getOrCreate(Activity activity, String name, Creator<T> creator);

    public SlidePanel createSlidePanel(androidx.fragment.app.FragmentActivity activity);

    public boolean isSlideEnabled();

    /**
     * Both arguments and the result are non-null by contract, so implementations must return a
     * dispatcher for each node and activity they are given.
     */
    @NonNull
    public ViewDispatcher createDispatcher(@NonNull CalraRioNode node, @NonNull androidx.fragment.app.FragmentActivity activity);

    boolean isPageVisible();

    boolean isSearching();

    public Pair<Integer, Integer> getScrollOffset(RecyclerView view);

    public PresenterV2 createPresenter(BaseFragment fragment);

    boolean isFeatureEnabled(String key);

    boolean isTabSelected();

    GifshowActivity getActivity();

    public PageList<?, ?> getPageAt(int index);

    public boolean isHomeFragment(Fragment fragment);

    public Fragment getCurrentFragment();

    PageConfig getPageConfig();

    public int getTabIndex();

    public com.kwai.framework.init.InitModule getStartupConfig();

    public boolean isResumed();

    public void bindNode(NodeContext nodeContext, NodeId id);

    public com.kwai.framework.init.InitModule getStartupModule();

    /**
     * Both scheduling methods take a non-null Runnable; whether it runs at once or later depends
     * on how the implementation tracks readiness.
     */
    public void postIfReady(@NonNull Runnable action);

    public void runOnReady(@NonNull Runnable action);

    public boolean isFirstLaunch();

    public Uri resolveUri(@NonNull Context context, Uri uri, Intent intent);

    public void setTabState(boolean visible, String reason);

    public void reportTab(String tab);

    public void trackEvent(String eventName);

    public boolean isRefreshing();

    public boolean isPreloaded();

    public <T extends HomeComponent> T createSlideComponent(Activity activity, Class<T> cls);

    /**
     * getPresenter is marked NonNull, so implementations must have a presenter to return whether
     * or not setPresenter was called first.
     */
    public void setPresenter(PresenterV2 presenter);

    @NonNull
    public PresenterV2 getPresenter();

    public Class<? extends Activity> getActivityClass();

    public Intent createIntent(Context ctx);

    public RecyclerView.ItemDecoration getItemDecoration();

    boolean canNavigate(Context context);

    /** A value that changes with each login or logout, to tell whether the account changed meanwhile. */
    int getLoginFlag();
}
