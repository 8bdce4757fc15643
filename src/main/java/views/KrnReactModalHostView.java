/*
 * Shows a JS modal's content either through React Native's own dialog or inside a ModalFragment
 * added to the activity's content view. showOrUpdate picks the path and rebuilds the fragment on
 * each call. onDropInstance removes the fragment when one is held and otherwise leaves teardown to
 * the dialog code. The fragment field is the state both methods share.
 */
package views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.react.views.modal.ReactModalHostView;
import com.kwai.modal.KrnAbstractModalFragment;
import com.kwai.modal.ModalFragment;

import uimanager.layout.ThemedReactContext;

/**
 * The KRN form of JS &lt;Modal&gt;: its children are shown in a ModalFragment over the page's
 * activity instead of a dialog. A child KrnReactModalHostSubView with useOfficialModal, or a page
 * without a FragmentActivity, keeps React Native's dialog.
 */
public class KrnReactModalHostView extends ReactModalHostView {
    /**
     * Set by the fragment path of showOrUpdate and cleared in onDropInstance.
     */
    private KrnAbstractModalFragment fragment;

    public KrnReactModalHostView(ThemedReactContext context) {
        super(context);
    }

    public KrnAbstractModalFragment getFragment() {
        return fragment;
    }

    private boolean useOfficialModal() {
        // One child with the flag set is enough to choose the dialog.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof KrnReactModalHostSubView && ((KrnReactModalHostSubView) child).isUseOfficialModal()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showOrUpdate() {
        Activity activity = getReactContext().getCurrentActivity();
        if (useOfficialModal() || !(activity instanceof FragmentActivity)) {
            super.showOrUpdate();
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        // An update replaces the earlier fragment instead of reusing it, and the removal completes
        // before the host view is moved.
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        // A view can have only one parent, so hostView is detached before the new fragment takes
        // it.
        if (hostView.getParent() != null) {
            ((ViewGroup) hostView.getParent()).removeView(hostView);
        }
        fragment = new ModalFragment();
        fragment.setChildView(hostView);
        fragment.setTransparent(transparent);
        fragment.setHardwareLayer(hardwareAccelerated);
        // The synchronous commit gives the fragment a view before requireView below is called, and
        // it also works after the activity has saved its state.
        fragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNowAllowingStateLoss();
        // The snapshot for the animation needs the fragment's view laid out.
        KrnAbstractModalFragment shown = fragment;
        // Locals pin this call's fragment and animation for the posted lambda, even if the fields
        // change later.
        String animation = animationType;
        shown.requireView().post(() -> shown.setAnimationType(animation));
    }

    @Override
    public void onDropInstance() {
        // Only the fragment path is undone here; with no fragment, the superclass's dialog cleanup
        // runs.
        if (fragment != null) {
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            fragment = null;
        } else {
            super.onDropInstance();
        }
    }
}
