/*
 * Checks that the SocialApi interface registers with BridgeManager under the "social" namespace
 * and lists its methods under their bridge names. Examples are "login" and "verifySMSCode" in
 * exactly that case. A dynamic proxy supplies the instance. Default methods run their own bodies,
 * getModuleName is answered by SocialModule, and equals and hashCode use identity.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.bridge.BridgeManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialApiTest {

    @Test
    public void theSocialBridgeIsCalledUnderItsBridgeNames() {
        // A module of the social bridge, named as its implementations name it (SocialModule).
        SocialApi api = (SocialApi) Proxy.newProxyInstance(SocialApi.class.getClassLoader(), new Class<?>[]{SocialApi.class},
                (proxy, method, args) -> {
                    // invokeDefault runs the interface's own default body, which is how
                    // getNamespace gives "social" here.
                    if (method.isDefault()) {
                        return InvocationHandler.invokeDefault(proxy, method, args);
                    }
                    switch (method.getName()) {
                        case "getModuleName":
                            return SocialModule.getModuleName((SocialApi) proxy);
                        case "equals":
                            // Identity equality and hash keep the proxy usable by the registry;
                            // every other abstract method answers null.
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return null;
                    }
                });
        assertEquals("social", api.getNamespace());
        BridgeManager.instance.register(api);
        // The supported-method map is read for the "social" namespace.
        List<String> names = BridgeManager.instance.getSupportedMethods(null).get("social");
        assertTrue(names.contains("verifySMSCode"));
        // Names are matched case-sensitively, so the lower-case variant must not be listed.
        assertFalse(names.contains("verifySmsCode"));
        assertTrue(names.contains("login"));
    }
}
