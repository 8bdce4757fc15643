package app.messagegroup.share;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The IM group API (IOC id 381021079) with no IM plugin installed and no plugin server. */
@RunWith(RobolectricTestRunner.class)
public class MessageGroupPluginImplTest {

    @Test
    public void fetchGroupStatusFailsWhenTheGroupPluginCannotLoad() throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        new MessageGroupPluginImpl().fetchGroupStatus("g1").subscribe(status -> { }, error::set);
        for (int i = 0; i < 300 && error.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("error while loading im plugin", error.get().getMessage());
    }
}
