package app.messagegroup.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.factory.FactoryHolder;
import app.registry.FactoryRegistry;
import app.registry.FactoryUtils;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.plugin.dva.Dva;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.IocTable;
import testing.JsonServer;

/**
 * The IM share API (IOC id -854594802): each call loads the IM plugin on demand and is replayed on
 * the MessagePlugin that the registry hands out under -1970161698 (here one that records calls).
 */
@RunWith(RobolectricTestRunner.class)
public class MessagePluginImplTest {
    /** Calls that reached the plugin: method name and first argument. */
    static final List<Object[]> CALLS = new CopyOnWriteArrayList<>();
    static final MessagePlugin PLUGIN = (MessagePlugin) Proxy.newProxyInstance(MessagePlugin.class.getClassLoader(),
            new Class<?>[] {MessagePlugin.class}, (proxy, method, args) -> {
                CALLS.add(new Object[] {method.getName(), args == null ? null : args[0]});
                return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
            });

    @Before
    public void setUp() throws Exception {
        CALLS.clear();
        // FactoryHolder keeps the plugin for the process: drop one that an earlier test got.
        java.lang.reflect.Field instances = FactoryRegistry.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((java.util.Map<?, ?>) instances.get(FactoryHolder.factory)).remove(-1970161698);
        IocTable.only(-1970161698, PLUGIN);
    }

    @After
    public void tearDown() {
        FactoryUtils.setProvider(null);
    }

    @Test
    public void deleteMessageInstallsThePluginThenReplaysTheCallOnIt() throws Exception {
        KwaiMsg message = new KwaiMsg();
        new MessagePluginImpl().deleteMessage(message);
        JsonServer.await(() -> !CALLS.isEmpty());
        assertTrue(Dva.instance().isLoaded("im_plugin"));
        assertEquals(1, CALLS.size());
        assertEquals("deleteMessage", CALLS.get(0)[0]);
        assertSame(message, CALLS.get(0)[1]);
    }
}
