/*
 * Runs after the host has built and attached the sliding pane, turning the empty left placeholder
 * into the live menu. It reads shared MenuHelper fields (attached, leftPlaceholder, container,
 * placeholder) and writes inflateListener and presenter back, so the host must set those fields
 * first. Pane events pass through the one listener it installs, which keeps MenuStore's open flag
 * and the scrim in step and forwards each event to the store's listeners.
 */
package menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * Inflates the side menu into the pane's left side at the menu's width, creates its presenter,
 * follows the pane (scrim colour, open state, panel listeners) and tells the host that the menu
 * is there.
 */
public class MenuInitTask implements Runnable {
    public final MenuHelper helper;
    public final int layoutResId;

    public MenuInitTask(MenuHelper helper, int layoutResId) {
        this.helper = helper;
        this.layoutResId = layoutResId;
    }

    @Override
    public void run() {
        // With no attached container or no left side there is nowhere to put the menu, so run ends
        // quietly; subject then never emits and inflateListener keeps its old value.
        if (!helper.attached || helper.leftPlaceholder == null) {
            return;
        }
        MenuInflateListener listener = new MenuInflateListener();
        helper.inflateListener = listener;
        // Passing the parent with attachToRoot false gives the menu root the placeholder's layout
        // params without adding it, so addView below adds it exactly once.
        View menu = LayoutInflater.from(helper.activity).inflate(layoutResId, helper.leftPlaceholder, false);
        ViewGroup.LayoutParams params = helper.leftPlaceholder.getLayoutParams();
        // The panel width goes on the placeholder that holds the menu, not on the menu view
        // itself.
        params.width = helper.getPanelWidth();
        helper.leftPlaceholder.setLayoutParams(params);
        helper.leftPlaceholder.addView(menu);
        PresenterV2 presenter = helper.createPresenter();
        if (presenter != null) {
            presenter.create(menu);
            helper.presenter = presenter;
        }
        MenuStore store = MenuStore.get(helper.activity);
        // This replaces any slide listener set on the container before; other code receives pane
        // events only by registering in MenuStore.listeners.
        helper.container.setPanelSlideListener(new SlidingPaneLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                if (helper.placeholder != null) {
                    // Any offset above 0, even a small drag, shows the cover; only at exactly 0 is
                    // it gone.
                    helper.placeholder.setVisibility(slideOffset > 0 ? View.VISIBLE : View.GONE);
                    helper.placeholder.setBackgroundColor(helper.getScrimColor(slideOffset));
                }
                for (SlidingPaneLayout.PanelSlideListener l : store.listeners) {
                    l.onPanelSlide(panel, slideOffset);
                }
            }

            @Override
            public void onPanelOpened(View panel) {
                // setOpened emits on stateEvents only when the flag changes, so repeated open
                // callbacks send one event.
                store.setOpened(true);
                for (SlidingPaneLayout.PanelSlideListener l : store.listeners) {
                    l.onPanelOpened(panel);
                }
            }

            @Override
            public void onPanelClosed(View panel) {
                store.setOpened(false);
                for (SlidingPaneLayout.PanelSlideListener l : store.listeners) {
                    l.onPanelClosed(panel);
                }
            }
        });
        helper.registerListener();
        listener.completed = true;
        // Emitted last, once the presenter and listeners are in place; as a PublishSubject it
        // reaches only observers already subscribed.
        helper.subject.onNext(Boolean.TRUE);
    }
}
