package base;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import callback.ActivityResultListener;
import com.kuaishou.llmerchant.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import pagelog.LogPage;

/**
 * A screen that hosts one fragment, made by createFragment(), in R.id.fragment_container. It also
 * delivers activity results to listeners given with startActivityForResultWithListener.
 */
public abstract class BaseFragmentActivity extends GifshowActivity {
    private final SparseArray<ActivityResultListener> mResultListeners = new SparseArray<>();

    public abstract Fragment createFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow();
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, createFragment())
                    .commitAllowingStateLoss();
        }
    }

    /** Status bar set-up of the screen: none here, and nothing here calls it. */
    public void setupStatusBar() {
    }

    /** Window set-up before the content is shown: none here, for a screen to add. */
    public void configureWindow() {
    }

    public String getLogPageName() {
        return getPageName();
    }

    public LogPage getCurrentPage() {
        return LogPage.builder().setPage(getLogPageName()).build();
    }

    public void startActivityForResultWithListener(Intent intent, int requestCode, ActivityResultListener listener) {
        mResultListeners.put(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultListener listener = mResultListeners.get(requestCode);
        if (listener != null) {
            mResultListeners.remove(requestCode);
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
