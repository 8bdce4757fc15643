/*
 * Builds the live-player package's view manager and native module from a test React host and
 * checks them on one view. A KsLivePlayer view created with a src of stream id and play URLs, with
 * reusable set, starts its controller playing unmuted and emits onPlay for tag 12. Once the view
 * is registered with the UI manager under tag 12, the module's mute call reaches both view and
 * player after the main looper runs. Dropping the view destroys the player and clears the view's
 * reference.
 */
package com.kwai.kds.ksliveplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIManagerModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.liveplayer.LivePlayerView;
import livecontrol.LiveControllerFactory;
import reactbase.BaseReactPackage;
import uimanager.layout.ThemedReactContext;

import testing.ReactHost;

@RunWith(RobolectricTestRunner.class)
public class KSRNLivePlayerModuleTest {

    @Test
    public void aReusablePlayerStartsFromItsPropsAndTheModulesMuteReachesIt() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        ReactApplicationContext context = ReactHost.context(events);
        BaseReactPackage pkg = ReactHost.registered("com.kwai.kds.ksliveplayer.KSRNLivePlayerPackage");
        // Takes the first view manager and the first native module the package provides.
        KSRNLiveViewManager manager = (KSRNLiveViewManager) pkg.getViewManagers(context).get(0).getProvider().get();
        KSRNLivePlayerModule module = (KSRNLivePlayerModule) pkg.getNativeModules(context).get(0).getProvider().get();
        assertEquals("KsLivePlayer", manager.getName());

        Map<String, Object> src = new HashMap<>();
        src.put("liveStreamId", "s1");
        src.put("playUrls", Arrays.asList("https://live.example.com/s1.flv"));
        Map<String, Object> props = new HashMap<>();
        props.put("src", src);
        props.put("reusable", true);
        LivePlayerView view = manager.createView(12, new ThemedReactContext(context, app), Arguments.makeNativeMap(props));
        LiveControllerFactory.Controller player = (LiveControllerFactory.Controller) view.player;

        assertTrue(player.isPlaying());
        assertFalse(player.muted);
        // Recorded events take the form name@reactTag, here tag 12 from createView.
        assertTrue(events.contains("onPlay@12"));

        // Registering under tag 12 lets the module find the view by tag; the state is checked only
        // after the main looper is idled.
        context.getNativeModule(UIManagerModule.class).addView(12, 1, view);
        // The string argument plays no part in the assertions; only the muted state is checked.
        module.mute(12, true, "feed");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.muted && player.muted);

        // Dropping the view must release the player and also clear the view's reference to it.
        manager.onDropViewInstance(view);
        assertTrue(player.isDestroyed());
        assertNull(view.player);
    }
}
