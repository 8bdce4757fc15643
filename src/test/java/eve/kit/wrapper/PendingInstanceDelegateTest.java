package eve.kit.wrapper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.eve.EveGate;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.kuaishou.eve.kit.api.init.Op;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PendingInstanceDelegateTest {

    @Before
    public void setUp() throws Exception {
        // EventWrapper's class init makes the one-per-process delegate, reading the once-per-process eve gate, while
        // enableEVE is off: start with no delegate yet and the gate on, as the switch set below has it.
        java.lang.reflect.Field pending = EveKitConfig.class.getDeclaredField("pending");
        pending.setAccessible(true);
        pending.set(EveKitConfig.instance, null);
        java.lang.reflect.Field gate = EveGate.eveEnabled.getClass().getDeclaredField("_value");
        gate.setAccessible(true);
        gate.set(EveGate.eveEnabled, true);
    }

    @Test
    public void workWaitsForTheEveKitModuleLoadAndOppositeRequestsCancel() {
        List<String> ran = new ArrayList<>();
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("enableEVE", "true"));
        PendingInstanceDelegate pending = EveKitConfig.instance.getPending();
        pending.execute(Op.POSITIVE, "a", () -> ran.add("a+"));
        pending.execute(Op.NEGATIVE, "b", () -> ran.add("b-"));
        pending.execute(Op.NEGATIVE, "a", () -> ran.add("a-"));
        pending.execute(Op.DISCARD_NOT_READY, "c", () -> ran.add("c"));
        pending.execute(Op.POSITIVE, "b2", () -> ran.add("b2+"));
        assertEquals(0, ran.size());

        // The eve_kit module load, started with the delegate, reports back on the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("b2+", "b-"), ran);
        Map<String, Object> report = EveManagerMonitor.INSTANCE.getReporter().fields;
        assertEquals(1, report.get("positive_runnable_count_when_init_finish"));
        assertEquals(1, report.get("negative_runnable_count_when_init_finish"));

        pending.execute(Op.DISCARD_NOT_READY, "d", () -> ran.add("d"));
        assertEquals(List.of("b2+", "b-", "d"), ran);
    }
}
