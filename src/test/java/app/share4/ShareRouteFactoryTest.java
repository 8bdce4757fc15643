/*
 * Robolectric test for ShareRouteFactory: the service it makes opens the panel link's encoded
 * shareUrl in UriRouterActivity, and only when buildObservable is subscribed. The start is made
 * from the activity held by the configuration, so its shadow records the intent.
 */
package app.share4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.velbeno.gifshow.activity.UriRouterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.share3.ShareBuilder;
import app.share3.ShareExtras;
import app.share3.ShareService;

@RunWith(RobolectricTestRunner.class)
public class ShareRouteFactoryTest {

    @Test
    public void shareUrlOpensInTheRouterOnSubscription() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareExtras extras = new ShareExtras("panel://route?shareUrl=" + Uri.encode("llmerchant://x"));
        ShareService service = new ShareRouteFactory<>().create(null,
                new ShareBuilder<>(activity, "PHOTO", "s1", null).build(), null, null, extras);

        // create alone starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        service.buildObservable().subscribe();

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The router activity is named explicitly, and the intent's data is the decoded shareUrl.
        assertEquals(UriRouterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("llmerchant://x", started.getDataString());
    }
}
