/*
 * Drives CommentPanelContext, PanelStateListener and a CommonCommentsFragment through a TabPanel,
 * with a local JSON server that returns an empty comment page. Attaching the context to an
 * activity's fragment manager yields panel content whose page list the fragment reports as its
 * own. The tests check that loading waits for selection, what the select and reselect subjects
 * publish, and how a panel item's own state and comment state reach the listeners.
 */
package app.comment.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testing.Photos.photo;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.llmerchant.R;
import com.kwai.component.tabs.panel.TabPanel;
import com.velbeno.gifshow.comment.common.CommonCommentsFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.comment.animator.CommentItemState;
import app.comment.page.CommentPageListImpl;
import app.comment.panel.PanelItem;
import comment.page.CommentConfigOverride;
import comment.page.CommentConfigProvider;
import comment.state.PanelContentState;
import commentapi.CommentApi;
import testing.IocTable;
import testing.JsonServer;

/** The comment page's tab in a panel: selecting it loads the page (then empty or error), reselecting scrolls it up. */
@RunWith(RobolectricTestRunner.class)
public class CommentPanelTabTest {
    private JsonServer server;

    @Before
    public void setUp() throws Exception {
        server = new JsonServer().answerRest("{\"result\":1,\"pcursor\":\"no_more\",\"rootComments\":[]}").asApiHost();
        // Forgets the CommentApi singleton so each test's list talks to the new server.
        IocTable.forget(CommentApi.class, "sInstance");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Set by showInPanel; holds the panel and page list that the attached context created.
     */
    private CommentPanelContext.PanelContent content;

    private CommonCommentsFragment showInPanel(String photoId) {
        CommentPanelContext context = new CommentPanelContext();
        context.params.mQPhoto = photo(photoId);
        context.params.mQPhoto.mEntity.set(new PhotoMeta());
        // Page key 7 matches the PanelItem keys selected in the first test, so those selections
        // address this page.
        context.pageKey = 7;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The context is attached before the fragment is committed; the fragment then reports this
        // content's list as its page list.
        content = context.attach(activity.getSupportFragmentManager(), new CommentConfigOverride());
        CommonCommentsFragment fragment = new CommonCommentsFragment();
        // commitNow runs the transaction at once, so the fragment's view exists for requireView
        // right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void await(CommentPageListImpl list) throws InterruptedException {
        for (int i = 0; i < 500 && list.isLoading(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    private static String text(CommonCommentsFragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void selectingTheTabLoadsItsPageThenReselectScrollsUpAndUnselectLeavesIt() throws Exception {
        CommonCommentsFragment fragment = showInPanel("p0");
        CommentPageListImpl list = (CommentPageListImpl) fragment.getPageList();
        assertTrue(fragment.configured);
        assertSame(content.list, list);
        // Nothing is requested until the tab is selected.
        assertTrue(server.requests.isEmpty());
        List<PanelContentState> selected = new ArrayList<>();
        List<Object> reselected = new ArrayList<>();
        fragment.panelEvents.selectSubject.subscribe(selected::add);
        fragment.panelEvents.reselectSubject.subscribe(reselected::add);

        // Selecting key 7 with timestamp 50 starts loading, and the empty reply then shows the
        // empty-state tip.
        content.panel.select(new PanelItem(7, 50L));
        assertTrue(list.isLoading());
        await(list);
        assertEquals(1, server.requests.size());
        assertEquals(fragment.getString(R.string.comment_empty_tips), text(fragment, R.id.comment_empty_text));
        assertTrue(fragment.pageSelected);
        assertEquals(50L, selected.get(0).timestamp);
        assertTrue(selected.get(0).current);

        // Selecting the same key again counts as a reselect: one reselect event and no second
        // select event.
        content.panel.select(new PanelItem(7, 60L));
        assertEquals(1, reselected.size());
        assertEquals(1, selected.size());

        // After unselecting, a new selection does not load again, and the request count stays at
        // 1.
        content.panel.unselect(null);
        assertFalse(fragment.pageSelected);
        content.panel.select(new PanelItem(7, 70L));
        assertEquals(1, server.requests.size());
    }

    @Test
    public void aSelectedItemKeepsItsOwnStateAndHandsOnItsCommentState() {
        CommentPanelContext context = new CommentPanelContext();
        context.pageKey = 7;
        List<Object> seen = new ArrayList<>();
        context.itemListener = seen::add;
        context.tabPanelListener = new TabPanel.Listener() {
            @Override
            public void onItemChanged(PanelItem item) {
            }

            @Override
            public void onStateChanged(boolean reload, boolean commit, PanelItem item) {
                seen.add(item);
            }
        };
        List<CommentConfigProvider.ConfigHolder> states = new ArrayList<>();
        context.pageStateSubject.toObservable().subscribe(states::add);
        PanelContentState own = new PanelContentState();
        CommentItemState itemState = new CommentItemState(new QComment());
        // An item with key 8 rather than the context's 7, carrying its own content state and a
        // comment item state.
        PanelItem other = new PanelItem(8, 3L, own, itemState);

        // Publishes the item's own content state, not marked current, with the item stored in its
        // extras. The item goes to the tab panel listener and its comment state to the item
        // listener, in that order.
        new PanelStateListener(context).onStateChanged(true, false, other);
        assertSame(own, states.get(0).contentState);
        assertFalse(own.current);
        assertSame(other, own.extras.get(PanelItem.class));
        assertEquals(List.of(other, itemState), seen);
    }

    @Test
    public void selectingWithoutAnItemPublishesAFreshContentState() {
        CommentPanelContext context = new CommentPanelContext();
        List<CommentConfigProvider.ConfigHolder> states = new ArrayList<>();
        context.pageStateSubject.toObservable().subscribe(states::add);
        TabPanel panel = new TabPanel();
        panel.addListener(new PanelStateListener(context));

        // With no item, a fresh content state with timestamp 0 and not current is published once.
        panel.select(null);
        assertEquals(1, states.size());
        assertEquals(0L, states.get(0).contentState.timestamp);
        assertFalse(states.get(0).contentState.current);
    }
}
