package facewish;

import android.app.Activity;
import android.content.Intent;

import com.dtf.face.api.IDTFragment;

/**
 * Stand-in for the vendor face SDK's default verification process. With no camera and no face
 * engine here it only keeps its screen and activity; it never ends the page by itself.
 */
public class DefaultToygerWish implements ToygerWish, ToygerWishCallback {
    public IDTFragment fragment;
    public Activity activity;
    public ActivityCallback callback;

    @Override
    public void init(IDTFragment fragment, Activity activity) {
        attach(fragment, activity);
    }

    @Override
    public void attach(IDTFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void setCallback(ActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
