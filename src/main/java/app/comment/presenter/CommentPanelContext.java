package app.comment.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.kwai.component.tabs.panel.TabPanel;
import com.velbeno.gifshow.comment.CommentPageListConfig;
import com.velbeno.gifshow.comment.CommentParams;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.comment.page.CommentPageList;
import app.comment.panel.PanelListener;
import app.subject.ValueSubject;
import comment.core.CommentItemListener;
import comment.page.CommentConfigOverride;
import comment.page.CommentConfigProvider;
import commentlist.CommentListHelper;

/**
 * The comment panel's shared state: the page's params and list config, the listeners told of the panel's
 * fragments, tab changes and item states, and the page-state and loading values that its pages follow.
 */
public class CommentPanelContext {
    public PanelListener panelListener;
    public CommentParams params = new CommentParams();
    public final Config config = new Config();
    public CommentListHelper helper;
    public QPhoto photo;
    public String text;
    public TabPanel.Listener tabPanelListener;
    public CommentItemListener itemListener;
    public int pageKey;
    public final ValueSubject<CommentConfigProvider.ConfigHolder> pageStateSubject = new ValueSubject<>();
    public final ValueSubject<Boolean> loadingSubject = new ValueSubject<>();
    private FragmentManager mFragmentManager;
    private FragmentManager.FragmentLifecycleCallbacks mFragmentCallbacks;

    public static class Config {
        public CommentPageListConfig mPageListConfig = new CommentPageListConfig();
    }

    /** What the comment page's tab holds: its panel, the page list and what the page shows it with. */
    public static class PanelContent extends TabPanel.Holder<TabPanel> {
        public final CommentPageList list;
        public final CommentListHelper helper;
        public final QPhoto photo;
        public final String text;

        public PanelContent(TabPanel panel, CommentPageList list, CommentListHelper helper, QPhoto photo, String text) {
            super(panel);
            this.list = list;
            this.helper = helper;
            this.photo = photo;
            this.text = text;
        }
    }

    /**
     * Makes the comment page's tab in a panel whose pages are fragments of fm. The tab's states reach this
     * context's values, which the store hands, with the tab's page list, to each comment fragment that attaches.
     */
    public PanelContent attach(FragmentManager fm, CommentConfigOverride store) {
        store.getStateHolder = pageStateSubject;
        store.pageListFlag = loadingSubject;
        TabPanel panel = new TabPanel();
        panel.addListener(new PanelStateListener(this));
        PanelContent content = (PanelContent) new PanelPresenterFactory(panel, store, this).createHolder();
        store.commentPresenter = content.list;
        CommentFragmentBinder binder = new CommentFragmentBinder(store, this);
        if (mFragmentManager != null) {
            mFragmentManager.unregisterFragmentLifecycleCallbacks(mFragmentCallbacks);
        }
        mFragmentManager = fm;
        mFragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(@NonNull FragmentManager manager, @NonNull Fragment fragment, @NonNull Context context) {
                if (fragment instanceof BaseFragment) {
                    binder.onFragmentAttached((BaseFragment) fragment);
                }
            }
        };
        fm.registerFragmentLifecycleCallbacks(mFragmentCallbacks, false);
        return content;
    }
}
