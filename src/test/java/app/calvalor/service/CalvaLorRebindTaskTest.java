/*
 * Checks that running CalvaLorRebindTask passes its intent to the service's onRebind. LinkService,
 * a FmpTracker subclass, records the intent it receives so the test can compare it with the one
 * given.
 */
package app.calvalor.service;

import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.kwai.chat.kwailink.service.FmpTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalvaLorRebindTaskTest {

    static class LinkService extends FmpTracker {
        Intent rebound;

        @Override
        public void onRebind(Intent intent) {
            rebound = intent;
        }
    }

    @Test
    public void runHandsTheIntentToOnRebind() {
        LinkService service = new LinkService();
        Intent intent = new Intent("rebind");
        new CalvaLorRebindTask(service, intent).run();
        // assertSame compares identity, so a copy of the intent with equal contents would fail.
        assertSame(intent, service.rebound);
    }
}
