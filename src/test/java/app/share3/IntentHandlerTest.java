/*
 * Robolectric tests for IntentHandler, which turns a panel link's encoded url parameter into a
 * service that opens that URL in an activity. The shadow package manager gets an activity for the
 * sharetarget scheme, so a start can be seen with getNextStartedActivity. create returns null when
 * the url does not resolve to an activity or is missing. ShareControllerTest reuses the two static
 * helpers.
 */
package app.share3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntentHandlerTest {

    /** Installs an activity that opens sharetarget:// links. */
    static void installShareTarget() {
        // An implicit ACTION_VIEW start also matches on CATEGORY_DEFAULT, so the filter needs that
        // category as well as the data scheme to resolve.
        Application app = RuntimeEnvironment.getApplication();
        ComponentName target = new ComponentName("com.example.share", "com.example.share.Receive");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("sharetarget");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // addActivityIfNotPresent lets several tests call this helper in one process without
        // registering the component twice.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(target);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(target, filter);
    }

    static ShareConfiguration configuration() {
        // setup() takes the activity through create, start and resume, so the built
        // ShareConfiguration holds a live activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new ShareBuilder<>(activity, "PHOTO", "s1", null).build();
    }

    @Test
    public void channelUrlThatAnActivityResolvesStartsOncePerSubscription() {
        Application app = RuntimeEnvironment.getApplication();
        installShareTarget();

        // Encoding the inner URL keeps its own "?x=1" from merging into the outer link's query.
        ShareExtras extras = new ShareExtras("panel://moment?url=" + android.net.Uri.encode("sharetarget://open?x=1"));
        ShareService service = new IntentHandler().create(null, configuration(), null, null, extras);
        assertNotNull(service);

        // create starts nothing. Each subscription starts the activity once, so two subscriptions
        // give exactly two starts.
        service.buildObservable().subscribe();
        service.buildObservable().subscribe();
        Intent first = shadowOf(app).getNextStartedActivity();
        Intent second = shadowOf(app).getNextStartedActivity();
        assertEquals("sharetarget://open?x=1", first.getDataString());
        assertEquals("sharetarget://open?x=1", second.getDataString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unresolvableOrMissingUrlGivesNoService() {
        IntentHandler handler = new IntentHandler();
        // No activity handles the nothing scheme, and the second link has no url parameter, so
        // both give null.
        assertNull(handler.create(null, configuration(), null, null, new ShareExtras("panel://moment?url=nothing://x")));
        assertNull(handler.create(null, configuration(), null, null, new ShareExtras("panel://moment")));
    }
}
