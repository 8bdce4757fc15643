package krnplugin;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.factory.Readiness;

import com.kuaishou.krn.model.LaunchModel;

/**
 * Makes KRN pages for other modules: a page fragment for a launch model, or a bare container view.
 */
public interface KrnFragmentPlugin {

    Fragment createFragment(LaunchModel launchModel);

    View createContainerView(Context context);

    View createContainerViewWithFlag(Context context, boolean useFrescoFrameFlag);

    boolean isEnabled();

    void setImpl(Readiness impl);
}
