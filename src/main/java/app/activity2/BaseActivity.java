/*
 * Base activity that runs the onAppCreate hook in onCreate and then finishes itself at once;
 * subclasses override the hook.
 */
package app.activity2;

import android.app.Activity;
import android.os.Bundle;

import com.kwai.robust.PatchProxy;

import app.feed.log.PageDelegate;

import org.jetbrains.annotations.Nullable;

public abstract class BaseActivity extends Activity implements PageDelegate {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When applyVoidOneRefs returns true, onCreate returns before super.onCreate, the hook or
        // finish run.
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, BaseActivity.class, "1")) {
            return;
        }
        super.onCreate(savedInstanceState);

        // Runs the hook and closes at once; failures are ignored.
        try {
            onAppCreate();
        } catch (Throwable ignored) {}

        try {
            finish();
        } catch (Throwable ignored) {}
    }

    /**
     * Empty by default, so an activity that does not override it just finishes.
     */
    public void onAppCreate() {

    }
}
