/*
 * Opens one KRN page in its own screen. launch puts the launch model into the intent, and onCreate
 * reads it back, builds a SwipeLayout holding a fragment container, and puts a KwaiRnFragment for
 * that model into the container. The back key goes to that fragment first. If the model is
 * missing, the screen ends at once.
 */
package com.kwai.kds.krn.api.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.llmerchant.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.widget.SwipeLayout;

/**
 * The screen of one KRN page: the page's launch model comes in the "rn_launch_model" extra and
 * its KwaiRnFragment fills the screen's root view, a SwipeLayout.
 */
public class KwaiRnActivity extends GifshowActivity {
    public static final String KEY_LAUNCH_MODEL = "rn_launch_model";

    public LaunchModel launchModel;
    public SwipeLayout swipeLayout;
    public ViewGroup rootView;

    /** Opens the page that the model names; from a context that is no activity, in a new task. */
    public static void launch(Context context, LaunchModel model) {
        Intent intent = new Intent(context, KwaiRnActivity.class);
        intent.putExtra(KEY_LAUNCH_MODEL, model);
        // A context that is not an activity has no task to start into, so a new task is asked for.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The model comes back from the extra written by launch; it is null when the intent was
        // built some other way.
        launchModel = getIntent().getParcelableExtra(KEY_LAUNCH_MODEL);
        swipeLayout = new SwipeLayout(this);
        // rootView and swipeLayout are the same view.
        rootView = swipeLayout;
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        swipeLayout.addView(container);
        setContentView(swipeLayout);
        // Without a model there is no page to show; the content view is already set when the
        // screen ends.
        if (launchModel == null) {
            finish();
            return;
        }
        // After a recreation the fragment manager puts back the old fragment, and adding another
        // here would stack a second page.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            KwaiRnFragment fragment = KwaiRnFragment.newInstance(launchModel);
            fragment.setAttachedWindow(getWindow());
            // The commit goes through even after state has been saved, though the change may then
            // be lost on restore.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /** The page shown here. */
    public LaunchModel getRnInfo() {
        return launchModel;
    }

    public void setSwipeBackEnabled(boolean enabled) {
        // Sets the SwipeLayout's enabled state for this page.
        swipeLayout.setEnabled(enabled);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The activity handles back as usual only when the page is not a KwaiRnFragment or does
        // not take the key.
        if (fragment instanceof KwaiRnFragment && ((KwaiRnFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
