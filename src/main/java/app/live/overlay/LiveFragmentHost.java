package app.live.overlay;

import android.app.Activity;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import app.factory.Readiness;

import panel.PanelItem;

import state.PanelState;

/**
 * Panels are addressed by int index in both openPanel and getPanelItem. getPanelItem returns a
 * PanelState, not the PanelItem type that openPanel accepts.
 */
public interface LiveFragmentHost extends Readiness {

    // ========== Panel Management ==========

    /** Check if a fragment is attached. */
    boolean isFragmentAttached(Fragment fragment);

    /** Open a panel item by index. */
    void openPanel(Activity context, PanelItem item, int index);

    // ========== Fragment Queries ==========

    /** Get fragment labels/tags. */
    Pair<String, String> getFragmentLabels(Fragment fragment);

    /** Get panel tag. */
    String getPanelTag();

    // ========== Panel Item Access ==========

    /** Get panel item at index. */
    PanelState getPanelItem(int index);
}
