/*
 * Checks WaynePlayerAdapter as a wrapper around a Wayne player. A state listener added to the
 * adapter hears the wrapped player's state changes until it is removed. State, position and
 * duration queries report the wrapped player's values.
 */
package app.player.wayne;

import static org.junit.Assert.assertEquals;

import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.listeners.OnPlayerStateChangedListener;
import com.kwai.video.wayne.player.main.PlayerState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaynePlayerAdapterTest {

    @Test
    public void stateListenerHearsTheWrappedPlayerUntilRemoved() {
        WaynePlayerAdapter adapter = new WaynePlayerAdapter(new WayneBuildData("test"));
        List<PlayerState> heard = new ArrayList<>();
        // The method reference appends each reported state to heard.
        OnPlayerStateChangedListener listener = heard::add;
        adapter.addOnPlayerStateChangedListener(listener);
        adapter.prepareAsync();
        adapter.start();
        adapter.seekTo(1500);
        assertEquals(PlayerState.PLAYING, adapter.getPlayerState());
        assertEquals(1500, adapter.getCurrentPosition());
        // adapter.player is the wrapped player, so the adapter must report the same duration.
        assertEquals(adapter.player.getDuration(), adapter.getDuration());

        adapter.removeOnPlayerStateChangedListener(listener);
        adapter.pause();
        assertEquals(PlayerState.PAUSED, adapter.getPlayerState());
        // The seek added no entry, and the pause after removal added none, so only PREPARED and
        // PLAYING were heard.
        assertEquals(List.of(PlayerState.PREPARED, PlayerState.PLAYING), heard);
    }
}
