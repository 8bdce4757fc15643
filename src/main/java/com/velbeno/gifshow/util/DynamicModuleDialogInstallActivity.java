package com.velbeno.gifshow.util;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util3.DynamicModuleInstaller;
import app.util3.DynamicModuleListener;

/**
 * Installs the module named by the extra DYNAMIC_MODULE_NAME behind the install dialog, in a page
 * of its own, and tells the waiting listeners the result; the page closes once the install ends.
 */
public class DynamicModuleDialogInstallActivity extends Activity {
    public static final List<DynamicModuleListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String moduleName = getIntent().getStringExtra("DYNAMIC_MODULE_NAME");
        DynamicModuleInstaller.INSTANCE.installWithDialog(this, moduleName, new DynamicModuleListener() {
            @Override
            public void onRetry() {
                for (DynamicModuleListener listener : listeners) {
                    listener.onRetry();
                }
            }

            @Override
            public void onFailure(int retryTimes, Exception e, boolean isUserCanceled) {
                for (DynamicModuleListener listener : takeListeners()) {
                    listener.onFailure(retryTimes, e, isUserCanceled);
                }
                finish();
            }

            @Override
            public void onSuccess(int retryTimes) {
                for (DynamicModuleListener listener : takeListeners()) {
                    listener.onSuccess(retryTimes);
                }
                finish();
            }
        }, null);
    }

    /** The listeners waiting now; each is told one result only. */
    private static List<DynamicModuleListener> takeListeners() {
        List<DynamicModuleListener> waiting = new ArrayList<>(listeners);
        listeners.removeAll(waiting);
        return waiting;
    }
}
