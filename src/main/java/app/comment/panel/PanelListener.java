package app.comment.panel;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

/**
 * Told of each fragment that attaches to the comment panel.
 */
public interface PanelListener {
    void onFragmentAttached(BaseFragment fragment);
}
