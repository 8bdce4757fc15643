/*
 * A lazily initialised tab page that hosts a React Native fragment. When its content view is
 * created, it reads a LaunchModel from its arguments and adapts it to the parent fragment through
 * TabLaunchHelper. It then places a new KwaiRnFragment into the layout's container and reports its
 * parent fragment as the owning tab fragment.
 */
package com.kwai.kds.krn.api.page.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.llmerchant.R;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;

import multitab.TabChildFragment;

public class KrnMultiTabSubFragment extends LazyInitSupportedFragment implements TabChildFragment {

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, KrnMultiTabSubFragment.class, "1");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        return inflater.inflate(R.layout.krn_multi_tab_sub_fragment, container, false);
    }

    @Override
    public void onContentViewCreated(@NonNull View view, Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, KrnMultiTabSubFragment.class, "2")) {
            return;
        }
        super.onContentViewCreated(view, savedInstanceState);
        // The arguments must be set and carry the model under "rn_launch_model"; getArguments() is
        // dereferenced without a null check.
        LaunchModel launchModel = (LaunchModel) getArguments().getParcelable("rn_launch_model");
        KwaiRnFragment rnFragment = KwaiRnFragment.newInstance(TabLaunchHelper.buildLaunchModel(getParentFragment(), launchModel));
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so the container holds one React
        // Native fragment at a time.
        fragmentTransaction.replace(R.id.dynamic_rn_fragment_container, rnFragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean isLazyInitEnabled() {
        // Lazy initialisation is always enabled for these pages.
        return true;
    }

    @Override
    public Fragment getParentTabFragment() {
        Object apply = PatchProxy.apply(this, KrnMultiTabSubFragment.class, "3");
        if (apply != PatchProxyResult.class) {
            return (Fragment) apply;
        }
        return getParentFragment();
    }
}
