/*
 * Creates a KwaiPlayerView through the player package's view manager with a source URI, paused
 * false and volume 0.5, then follows its lifecycle. The media player must be valid, playing and
 * exposed as the view's player, and load-start and load events must fire for tag 12. The seek
 * command then moves the player, and a paused prop update pauses it. Dropping the view invalidates
 * and clears the media player and the render view, and removes every child.
 */
package com.kwai.kds.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.kwai.video.wayne.player.main.PlayerState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reactbase.BaseReactPackage;
import uimanager.layout.ThemedReactContext;

import testing.ReactHost;

@RunWith(RobolectricTestRunner.class)
public class KwaiPlayerViewManagerTest {

  @Test
  @SuppressWarnings("unchecked")
  public void propsStartThePlayerSeekCommandMovesItAndDropReleasesIt() {
    Context app = RuntimeEnvironment.getApplication();
    List<String> events = new ArrayList<>();
    ReactApplicationContext context = ReactHost.context(events);
    BaseReactPackage pkg = ReactHost.registered("com.kwai.kds.player.KwaiPlayerPackage");
    ViewManager<KwaiPlayerView, ?> manager =
        (ViewManager<KwaiPlayerView, ?>) pkg.getViewManagers(context).get(0).getProvider().get();
    assertEquals("KwaiPlayerView", manager.getName());
    // The seek command is registered as id 0, the id receiveCommand uses below.
    assertEquals(0, (int) manager.getCommandsMap().get("seek"));

    Map<String, Object> source = new HashMap<>();
    source.put("uri", "https://cdn.example.com/v.mp4");
    Map<String, Object> props = new HashMap<>();
    props.put("source", source);
    props.put("paused", false);
    props.put("volume", 0.5);
    KwaiPlayerView view = manager.createView(12, new ThemedReactContext(context, app), Arguments.makeNativeMap(props));

    assertTrue(view.mMediaPlayerValid);
    assertEquals(PlayerState.PLAYING, view.mMediaPlayer.getPlayerState());
    assertEquals(view.mMediaPlayer, view.player);
    // Events are recorded as name@tag, here tag 12 from createView.
    assertTrue(events.contains("onVideoLoadStart@12"));
    assertTrue(events.contains("onVideoLoad@12"));

    // Seek takes seconds: 12.0 becomes 12000 from getCurrentPosition, a factor of 1000.
    manager.receiveCommand(view, 0, Arguments.makeNativeArray(new Object[] {12.0}));
    assertEquals(12000L, view.mMediaPlayer.getCurrentPosition());

    Map<String, Object> paused = new HashMap<>();
    paused.put("paused", true);
    // A map holding only paused is enough to move the player to PAUSED.
    manager.updateProperties(view, Arguments.makeNativeMap(paused));
    assertEquals(PlayerState.PAUSED, view.mMediaPlayer.getPlayerState());

    // After the drop nothing of the player stays attached: both fields are null and the view has
    // no children.
    manager.onDropViewInstance(view);
    assertFalse(view.mMediaPlayerValid);
    assertNull(view.mMediaPlayer);
    assertNull(view.mRenderView);
    assertEquals(0, view.getChildCount());
  }
}
