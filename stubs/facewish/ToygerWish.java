package facewish;

import android.app.Activity;
import android.content.Intent;

import com.dtf.face.api.IDTFragment;

/**
 * Stand-in for the vendor face SDK's wish: the verification process behind a capture screen, told
 * of its activity's lifecycle.
 */
public interface ToygerWish {
    void init(IDTFragment fragment, Activity activity);

    void attach(IDTFragment fragment, Activity activity);

    boolean onBackPressed();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
