package container;

import android.content.Intent;
import android.view.KeyEvent;

/**
 * Activity callbacks that a KRN page host forwards to the page it shows.
 */
public interface KrnActivityController {
    boolean onBackPressed();

    void onWindowFocusChanged(boolean hasFocus);

    boolean onNewIntent(Intent intent);

    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean onKeyLongPress(int keyCode, KeyEvent event);

    boolean onKeyUp(int keyCode, KeyEvent event);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
