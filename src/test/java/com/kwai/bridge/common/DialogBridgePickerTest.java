/*
 * Calls ui showPicker twice on one activity. One column over one data list shows the picker with
 * no answer yet, while two columns over one data list is refused.
 */
package com.kwai.bridge.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.kuaishou.llmerchant.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.BridgeCalls;

/** The ui namespace's cascade picker as a page calls it: shown for data that fits its columns, else refused. */
@RunWith(RobolectricTestRunner.class)
public class DialogBridgePickerTest {

    @Test
    public void aFittingPickerIsShownAndMoreColumnsThanDataListsAnswers412() {
        // Reuses the activity class declared in DialogBridgeImplTest.
        Activity page = Robolectric.buildActivity(DialogBridgeImplTest.PageActivity.class).setup().get();
        BridgeCalls bridge = new BridgeCalls();

        bridge.call(page, "ui", "showPicker", "{\"param\":{\"column\":1,\"datas\":[[{\"value\":\"a\",\"itemText\":\"A\"}]]}}");
        // A shown picker answers nothing until a choice is made, so the list stays empty.
        assertTrue(bridge.answers.isEmpty());
        assertNotNull(page.findViewById(R.id.options1));

        String answer = bridge.call(page, "ui", "showPicker",
                "{\"param\":{\"column\":2,\"datas\":[[{\"value\":\"a\",\"itemText\":\"A\"}]]}}");
        assertEquals(1, bridge.answers.size());
        // The refusal is the only answer so far, and its text begins with code 412.
        assertTrue(answer, answer.startsWith("412:malformed params"));
    }
}
