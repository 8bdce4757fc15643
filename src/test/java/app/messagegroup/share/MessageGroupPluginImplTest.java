/*
 * Calls MessageGroupPluginImpl's three group methods and checks that each answer comes from the
 * MessageGroupPlugin registered under 1577376515. setUp installs only that plugin in the IOC
 * table, and tearDown resets the factory provider. Each test subscribes, waits with
 * JsonServer.await until a value arrives, and then compares it.
 */
package app.messagegroup.share;

import static org.junit.Assert.assertEquals;

import app.registry.FactoryUtils;
import io.reactivex.Observable;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.IocTable;
import testing.JsonServer;

/**
 * The IM group API (IOC id 381021079): calls load the IM plugin and are answered by the
 * MessageGroupPlugin that the registry hands out under 1577376515 (here: group "g1" has status 2,
 * and a setting or member update succeeds).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageGroupPluginImplTest {
    /**
     * A dynamic proxy that answers by method name: fetchGroupStatus gives 2 for g1 and 0 for any
     * other id, the two update calls give true, any other method returning boolean gives true, and
     * the rest give null.
     */
    static final MessageGroupPlugin PLUGIN = (MessageGroupPlugin) Proxy.newProxyInstance(
            MessageGroupPlugin.class.getClassLoader(), new Class<?>[] {MessageGroupPlugin.class},
            (proxy, method, args) -> method.getName().equals("fetchGroupStatus")
                    ? Observable.just("g1".equals(args[0]) ? 2 : 0)
                    : method.getName().equals("updateGroupSetting") || method.getName().equals("setGroupMembers") ? Observable.just(Boolean.TRUE)
                    : method.getReturnType() == boolean.class ? Boolean.TRUE : null);

    @Before
    public void setUp() {
        IocTable.only(1577376515, PLUGIN);
    }

    @After
    public void tearDown() {
        FactoryUtils.setProvider(null);
    }

    @Test
    public void fetchGroupStatusComesFromTheGroupPlugin() throws Exception {
        AtomicReference<Integer> status = new AtomicReference<>();
        // The answer may arrive later, so it is caught in an AtomicReference and waited for.
        new MessageGroupPluginImpl().fetchGroupStatus("g1").subscribe(status::set);
        // The await result is not asserted; a timeout shows up as null in the next check.
        JsonServer.await(() -> status.get() != null);
        assertEquals(Integer.valueOf(2), status.get());
    }

    @Test
    public void updateGroupSettingIsAnsweredByTheGroupPluginsUpdateGroupSetting() throws Exception {
        AtomicReference<Boolean> updated = new AtomicReference<>();
        // The empty error handler stops RxJava from treating an error as unhandled, so a failure
        // shows up as the timeout and a null value.
        new MessageGroupPluginImpl().updateGroupSetting("g1", true).subscribe(updated::set, error -> { });
        JsonServer.await(() -> updated.get() != null);
        assertEquals(Boolean.TRUE, updated.get());
    }

    @Test
    public void setGroupMembersIsAnsweredByTheGroupPluginsSetGroupMembers() throws Exception {
        AtomicReference<Boolean> set = new AtomicReference<>();
        new MessageGroupPluginImpl().setGroupMembers("g1", Collections.singletonList("u1"), true).subscribe(set::set, error -> { });
        JsonServer.await(() -> set.get() != null);
        assertEquals(Boolean.TRUE, set.get());
    }
}
