/*
 * Checks that muteAudioMixing fails with an IllegalStateException whose message names the method,
 * here with a null argument.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioMixingStubsTest {

    @Test
    public void audioMixingIsNotSupported() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> AudioMixingStubs.muteAudioMixing(null));
        assertEquals("current player not support muteAudioMixing", e.getMessage());
    }
}
