package app.messagegroup.share;

import static org.junit.Assert.assertEquals;

import app.registry.FactoryUtils;
import com.smile.gifshow.annotation.plugin.Factory;
import io.reactivex.Observable;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import provider.IOCProvider;

/**
 * The IM group API (IOC id 381021079): calls load the IM plugin and are answered by the
 * MessageGroupPlugin that the registry hands out under 1577376515 (here: group "g1" has status 2).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageGroupPluginImplTest {
    static final MessageGroupPlugin PLUGIN = (MessageGroupPlugin) Proxy.newProxyInstance(
            MessageGroupPlugin.class.getClassLoader(), new Class<?>[] {MessageGroupPlugin.class},
            (proxy, method, args) -> method.getName().equals("fetchGroupStatus")
                    ? Observable.just("g1".equals(args[0]) ? 2 : 0)
                    : method.getReturnType() == boolean.class ? Boolean.TRUE : null);

    @Before
    public void setUp() {
        FactoryUtils.setProvider(new IOCProvider() {
            public void preloadClass() { }
            public void preloadInstance() { }
            public Factory createSingleton(Integer id) { return null; }
            public Factory createImpl(Integer id) { return null; }
            public Factory createPlugin(Integer id) {
                return id != 1577376515 ? null : new Factory<MessageGroupPlugin>() {
                    public MessageGroupPlugin newInstance() { return PLUGIN; }
                };
            }
        });
    }

    @After
    public void tearDown() {
        FactoryUtils.setProvider(null);
    }

    @Test
    public void fetchGroupStatusComesFromTheGroupPlugin() throws Exception {
        AtomicReference<Integer> status = new AtomicReference<>();
        new MessageGroupPluginImpl().fetchGroupStatus("g1").subscribe(status::set);
        for (int i = 0; i < 300 && status.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Integer.valueOf(2), status.get());
    }
}
