package app.messagegroup.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.toast.KsToast;
import com.kuaishou.llmerchant.R;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.plugin.dva.Dva;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The IM share API (IOC id -854594802) with no IM plugin installed and no plugin server. */
@RunWith(RobolectricTestRunner.class)
public class MessagePluginImplTest {

    private static void idle(AtomicReference<?> until) throws InterruptedException {
        for (int i = 0; i < 300 && (until == null || until.get() == null); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void deleteMessageStartsTheImPluginInstallAndReplaysNothingWhenItFails() throws Exception {
        new MessagePluginImpl().deleteMessage(new KwaiMsg());
        AtomicReference<Object> task = new AtomicReference<>();
        for (int i = 0; i < 300 && task.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            task.set(Dva.instance().getPluginInstallManager().findTask("im_plugin"));
        }
        assertTrue(Dva.instance().getPluginInstallManager().findTask("im_plugin").isFailed());
    }

    @Test
    public void loadShareTargetFromAPageToastsWhenThePluginCannotLoad() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Throwable> error = new AtomicReference<>();
        new MessagePluginImpl().loadShareTarget(activity, "photo", "{}", "hi", 1)
                .subscribe(o -> { }, error::set);
        idle(error);
        assertEquals("error while loading im plugin", error.get().getMessage());
        // The failure toast names the plugin.
        assertEquals(activity.getString(R.string.im_excellence_plugin),
                KsToast.getCurrent().getBuilder().getText().toString());
    }
}
