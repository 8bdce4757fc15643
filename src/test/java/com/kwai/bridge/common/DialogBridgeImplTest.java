/*
 * Drives the ui namespace's selectCity and showDialog through a BridgeCalls bound to ui, on a new
 * activity for each test. It clicks the dialog buttons found in the window and checks the JSON
 * answers collected in call order.
 */
package com.kwai.bridge.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;
import com.kuaishou.llmerchant.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.BridgeCalls;

/** The ui namespace's city picker as pages reach it: registered at start, called by namespace and method. */
@RunWith(RobolectricTestRunner.class)
public class DialogBridgeImplTest {
    public static class PageActivity extends GifshowActivity {
    }

    private final BridgeCalls bridge = new BridgeCalls("ui");
    /**
     * Answers from the bridge are appended here in call order, one per completed call.
     */
    private final List<String> results = bridge.answers;
    /**
     * Built as a field, so each test gets a freshly set-up activity.
     */
    private final Activity page = Robolectric.buildActivity(PageActivity.class).setup().get();

    private TextView header(int id) {
        return page.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void theDefaultCityIsChosenWithItsProvinceAndTheTitleAndSubmitColourShow() {
        bridge.call(page, "selectCity", "{\"defaultCityCode\":\"440305\",\"title\":\"Ship to\",\"submitBtnColor\":\"#f00\"}");
        assertEquals("Ship to", header(R.id.tvTitle).getText().toString());
        // The short hex colour #f00 is expected to be read as full red.
        assertEquals(Color.RED, header(R.id.btnSubmit).getCurrentTextColor());
        header(R.id.btnSubmit).performClick();
        // The code 440305 comes back as both cityCode and code, together with its province and
        // city names.
        assertEquals(Arrays.asList("{\"result\":{\"cityCode\":\"440305\",\"code\":\"440305\","
                + "\"provinceName\":\"Guangdong\",\"cityName\":\"Shenzhen\"}}"), results);
        // After submit the picker is gone, so the button is no longer found in the window.
        assertNull(header(R.id.btnSubmit));
    }

    @Test
    public void aMunicipalityIsItsOwnCityAndClosingWithoutChoiceIsACancel() {
        // The default code 310115 is expected to answer code 31, with Shanghai as both the
        // province and the city.
        bridge.call(page, "selectCity", "{\"defaultCityCode\":\"310115\"}");
        header(R.id.btnSubmit).performClick();
        bridge.call(page, "selectCity", "{}");
        // Cancelling the second picker gives the second answer, 0:, which is code 0 with an empty
        // message.
        header(R.id.btnCancel).performClick();
        assertEquals(Arrays.asList("{\"result\":{\"cityCode\":\"31\",\"code\":\"31\","
                + "\"provinceName\":\"Shanghai\",\"cityName\":\"Shanghai\"}}", "0:"), results);
    }

    @Test
    public void showDialogShowsTheTitleAndContentAndAnswersTheTappedButton() {
        bridge.call(page, "showDialog", "{\"title\":\"Leave?\",\"content\":\"Edits are lost\","
                + "\"positiveButton\":{\"text\":\"Leave\"},\"negativeButton\":{\"text\":\"Stay\"}}");
        assertEquals("Leave?", header(R.id.title).getText().toString());
        assertEquals("Edits are lost", header(R.id.content).getText().toString());
        assertEquals("Stay", header(R.id.negative).getText().toString());
        header(R.id.positive).performClick();
        // Tapping the positive button answers buttonType 1.
        assertEquals("{\"buttonType\":1}", results.get(0));
    }
}
