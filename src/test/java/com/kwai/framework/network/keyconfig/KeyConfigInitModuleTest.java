/*
 * Checks that a LoginSuccessEvent posted on RxBus after KeyConfigInitModule's initKeyConfig makes
 * KeyConfigManager request a new key config. The outcome reaches KeyConfigManager.listeners. Here
 * it ends in onError, and the test reads that error's message.
 */
package com.kwai.framework.network.keyconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.velbeno.gifshow.util.rx.RxBus;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import network.keyconfig.KeyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import event.LoginSuccessEvent;

@RunWith(RobolectricTestRunner.class)
public class KeyConfigInitModuleTest {

    @Test
    public void aLoginAfterLaunchAsksForANewKeyConfig() throws Exception {
        // A blocking queue, because onError may arrive on another thread; poll waits up to five
        // seconds for it.
        BlockingQueue<Throwable> errors = new LinkedBlockingQueue<>();
        KeyConfigManager.Listener listener = new KeyConfigManager.Listener() {
            @Override
            public void onKeyConfigChanged(KeyConfig keyConfig) {
            }

            @Override
            public void onError(Throwable throwable) {
                errors.add(throwable);
            }
        };
        // Added before the init and the login, so an error from the request they start is not
        // missed.
        KeyConfigManager.listeners.add(listener);
        try {
            // the start-up module's init (run once per process when the first screen is up)
            new KeyConfigInitModule().initKeyConfig();

            RxBus.INSTANCE.post(new LoginSuccessEvent());
            // Runs the main-looper work the post queued, so the request has started before the
            // wait below.
            ShadowLooper.idleMainLooper();

            Throwable error = errors.poll(5, TimeUnit.SECONDS);
            assertNotNull(error);
            // this host has no key-config server: the request names its timing and fails
            assertEquals("no key-config server (LOGIN)", error.getMessage());
        } finally {
            KeyConfigManager.listeners.remove(listener);
        }
    }
}
