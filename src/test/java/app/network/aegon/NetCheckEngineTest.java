/*
 * A NetCheckEngine built with network type 2 passes that type to both of its parts. Network checks
 * and their timeout go to the NetCheckerImpl. Start, host setting and the description go to the
 * EngineImpl.
 */
package app.network.aegon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.kuaishou.aegon.engine.EngineImpl;
import com.kuaishou.aegon.netcheck.NetCheckerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import yk.PageTrackerCache;

@RunWith(RobolectricTestRunner.class)
public class NetCheckEngineTest {

    @Test
    public void checksGoToTheCheckerAndTheRestToTheEngine() {
        NetCheckEngine netCheck = new NetCheckEngine(RuntimeEnvironment.getApplication(), 2);
        NetCheckerImpl checker = (NetCheckerImpl) netCheck.netChecker;
        EngineImpl engine = (EngineImpl) netCheck.engine;
        assertEquals(2, checker.networkType);
        assertEquals(2, engine.networkType);

        // checkNetwork returns 1 for the first check and 2 for the second.
        assertEquals(1, netCheck.checkNetwork(new PageTrackerCache(), null, Runnable::run));
        assertEquals(2, netCheck.checkNetwork(new PageTrackerCache(), null, Runnable::run));
        netCheck.setTimeout(3000);
        assertEquals(3000, checker.timeoutMs);

        String[] ips = {"127.0.0.1"};
        netCheck.start();
        netCheck.setHosts("a.example", ips);
        assertEquals("started", engine.state);
        // The engine keeps the caller's array itself, not a copy.
        assertSame(ips, engine.hosts.get("a.example"));
        assertEquals(engine.getDescription(), netCheck.getDescription());
    }
}
