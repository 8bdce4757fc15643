/*
 * Checks two paths of the share helper: building the IM section of a share panel from the IM
 * client's targets, and sharing straight to IM. The IM client taken from FactoryHolder is a test
 * double: its shareTargets subject feeds the section, and its sentRequests and listeners record
 * what a share sends. Twenty-five targets are pushed so that the cap shows: the section keeps the
 * first 20 in order and appends one "more" entry, for 21 in all.
 */
package app.garnevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.factory.FactoryHolder;
import app.immodel.ShareTarget;
import app.share3.ShareBuilder;
import app.share3.ShareConfiguration;
import app.share3.ShareExtras;
import app.share3.UpdatedPlaceHolder;
import app.share4.DefaultShareLogFiller;
import imclient.ImClient;
import model.Panel;
import sharemodel.ShareObject;
import sharemodel.ShareRequest;

@RunWith(RobolectricTestRunner.class)
public class KsGarneVioHelperTest {

    /**
     * An empty subclass, so Robolectric can build a concrete GifshowActivity to act as the share
     * page.
     */
    public static class SharePage extends GifshowActivity {
    }

    @Test
    public void theImSectionHoldsAtMostTwentyTargetsPlusMoreAndADirectShareGoesToIm() {
        GifshowActivity page = Robolectric.buildActivity(SharePage.class).setup().get();
        ShareConfiguration conf = new ShareBuilder(page, "PHOTO", "p1", null).build();
        ImClient imClient = FactoryHolder.get(2030366997);
        List<ShareTarget> targets = new ArrayList<>();
        // Targets have ids u0 to u24 and names n0 to n24; only n0 to n19 are expected in the
        // section.
        for (int i = 0; i < 25; i++) {
            ShareTarget target = new ShareTarget();
            target.id = "u" + i;
            target.name = "n" + i;
            targets.add(target);
        }
        imClient.shareTargets.onNext(targets);
        // The object factory ignores the configuration it is given and returns the same kind of
        // ShareObject every time.
        KsGarneVioHelper<ShareConfiguration> helper = new KsGarneVioHelper<>(
                c -> new ShareObject(null, "", "im"), new DefaultShareLogFiller());

        Panel.OperationInfo parent = new Panel.OperationInfo();
        parent.mActionUrl = "ks://im";
        helper.createShareItems(null, conf, parent);
        UpdatedPlaceHolder section = helper.createImSection().blockingFirst();
        assertEquals(21, section.placeHolders.size());
        assertEquals("n0", section.placeHolders.get(0).getPanel().mDisplayName);
        // Index 20 is the 21st entry; its panel is a CacheStats marked as the "more" entry.
        assertTrue(((CacheStats) section.placeHolders.get(20).getPanel()).mIsMore);

        // Cleared so that index 0 below is the request sent by this share alone.
        imClient.sentRequests.clear();
        helper.createKsShareService(null, conf, null, null, new ShareExtras("ks://im")).share().test()
                .awaitDone(5, TimeUnit.SECONDS).assertComplete();
        ShareRequest request = imClient.sentRequests.get(0);
        assertEquals("share_button", request.mShareScene);
        assertEquals(1, imClient.listeners.get(request.transaction).size());
    }
}
