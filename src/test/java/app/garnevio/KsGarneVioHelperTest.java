package app.garnevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.ArrayList;
import java.util.List;

import model.Panel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.factory.FactoryHolder;
import app.immodel.ShareTarget;
import app.share3.ShareConfiguration;
import app.share3.ShareOperation;
import app.share3.UpdatedPlaceHolder;
import app.share4.ShareLogFiller;
import imclient.ImClient;

/** The IM row of the share panel: at most 20 recent targets, then "more". */
@RunWith(RobolectricTestRunner.class)
public class KsGarneVioHelperTest {

    public static class PanelActivity extends GifshowActivity {
    }

    private static ShareConfiguration conf(Activity activity) {
        return new ShareConfiguration(false, false, null, activity, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null);
    }

    @Test
    public void imSectionCapsTargetsAtTwentyThenMore() {
        List<ShareTarget> targets = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            ShareTarget target = new ShareTarget();
            target.id = "u" + i;
            target.name = "user" + i;
            targets.add(target);
        }
        ((ImClient) FactoryHolder.get(2030366997)).shareTargets.onNext(targets);
        KsGarneVioHelper<ShareConfiguration> helper =
                new KsGarneVioHelper<>(conf -> null, new ShareLogFiller<>());
        ShareConfiguration conf = conf(Robolectric.buildActivity(PanelActivity.class).setup().get());

        // The im plugin is not installed here: head entries only, no "more".
        assertEquals(20, helper.createShareItems(null, conf, new Panel.OperationInfo()).size());

        UpdatedPlaceHolder section = helper.createImSection().blockingFirst();
        assertEquals("IM", section.id);
        assertEquals(21, section.placeHolders.size());
        ImOperation<?> first = (ImOperation<?>) section.placeHolders.get(0);
        assertEquals("user0", first.entrance.mDisplayName);
        assertFalse(first.entrance.mIsMore);
        ShareOperation last = section.placeHolders.get(20);
        assertTrue(((ImOperation<?>) last).entrance.mIsMore);
        assertTrue(((ImOperation<?>) last).targets.isEmpty());

    }
}
