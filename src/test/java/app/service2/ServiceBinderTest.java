/*
 * Checks the service binder singleton under Robolectric. A bind records the connection in the
 * binder's bindings map until unbind removes it. A second unbind of the same connection must not
 * throw, even when the platform rejects it. A bind aimed at a package whose application is marked
 * stopped is refused and left out of the map.
 */
package app.service2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceBinderTest {

    /**
     * The connection does nothing; the tests only need an object to key the binder's bindings.
     */
    static class Connection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    @Test
    public void boundConnectionIsUnboundTwiceWithoutException() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceBinder binder = ServiceBinder.getInstance();
        Connection connection = new Connection();
        // Robolectric is expected to report this bind as successful even though no such service
        // exists.
        Intent intent = new Intent().setComponent(new ComponentName(app, "some.Service"));

        assertTrue(binder.bindService(app, "test", intent, connection, Context.BIND_AUTO_CREATE, null));
        assertTrue(binder.bindings.containsKey(connection));

        // Unbind removes the connection from the map.
        binder.unbind(app, connection);
        assertFalse(binder.bindings.containsKey(connection));
        // The system now refuses the unknown connection; the binder swallows that.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        // No assertion follows: the test passes as long as this second unbind does not throw.
        binder.unbind(app, connection);
    }

    @Test
    public void stoppedPackageIsNotBound() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "stopped.app";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = "stopped.app";
        // FLAG_STOPPED marks the package's application as stopped, the state the bind below is
        // expected to refuse.
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        // Installing the package lets the binder find its application info from the intent's
        // package name.
        shadowOf(app.getPackageManager()).installPackage(stopped);
        Connection connection = new Connection();
        Intent intent = new Intent().setComponent(new ComponentName("stopped.app", "stopped.app.Service"));

        // The bind returns false, and no entry is kept for the refused connection.
        assertFalse(ServiceBinder.getInstance().bindService(app, "test", intent, connection, Context.BIND_AUTO_CREATE, null));
        assertFalse(ServiceBinder.getInstance().bindings.containsKey(connection));
    }
}
