/*
 * Drives playOneShotNoSuspend with raw resource 7 and a count of 3 against Robolectric's shadow
 * SoundPool and MediaPlayer. The sound's length is registered as 1500 ms. The test checks that the
 * pool plays the resource with a loop of 2 and that the callback runs on the main looper only
 * after the whole playback time: 3 × 1500 = 4500 ms of main-looper time.
 */
package app.push.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import testing.JsonServer;

@RunWith(RobolectricTestRunner.class)
public class PushBellsTest {

    @Test
    public void threePlaysThenTheCallbackOnTheMainThreadAfterTheSoundLength() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // soundPool is a private field of the singleton, so reflection is used to reach the real
        // pool and wrap it in its shadow.
        Field field = PushBells.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool pool = Shadows.shadowOf((SoundPool) field.get(PushBells.INSTANCE));
        // The duration is keyed by the resource URI of the package plus the id. Only the first
        // constructor argument (1500) counts toward the wait checked at the end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/7")),
                new ShadowMediaPlayer.MediaInfo(1500, 0));
        AtomicBoolean onMain = new AtomicBoolean();
        AtomicBoolean called = new AtomicBoolean();
        // The callback records whether it ran on the main looper and that it ran at all. It
        // returns Unit because its type is a Kotlin function.
        PushBells.INSTANCE.playOneShotNoSuspend(app, 7, 3, () -> {
            onMain.set(Looper.myLooper() == Looper.getMainLooper());
            called.set(true);
            return Unit.INSTANCE;
        });
        int sound = 7;
        Thread.sleep(200);
        // The shadow keys loads and plays by resource id, so the same 7 passed to the call is used
        // here. The play can only be observed after this load is reported as successful.
        pool.notifyResourceLoaded(sound, true);
        // JsonServer.await polls the condition, because the play may happen after this line is
        // reached.
        assertTrue(JsonServer.await(() -> pool.wasResourcePlayed(sound)));
        // A loop count of 2 means one play plus two repeats, which makes the three plays that were
        // asked for.
        assertEquals(2, pool.getResourcePlaybacks(sound).get(0).loop);

        // 4400 ms is just short of the 4500 ms total, so the callback must not have run yet. The
        // next 200 ms brings main-looper time to 4600 ms, past the total.
        ShadowLooper.idleMainLooper(4400, TimeUnit.MILLISECONDS);
        assertFalse(called.get());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(called.get() && onMain.get());
    }
}
