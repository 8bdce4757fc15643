/*
 * Opens the country picker from the phone form and works its list, a SectionAdapter of PinyinEntry
 * rows. Its sections come from the first letter of each entry's normalized sortKey.
 * openCountryList waits until the list exists and has rows, since the list fills asynchronously.
 * One test picks the "+852" row; the other jumps to a section through the side bar.
 */
package com.kwai.llmerchant.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.JsonServer.await;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import app.login2.PinyinEntry;
import app.section.SectionAdapter;
import com.kuaishou.llmerchant.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LLSelectCountryFragmentTest {
    /** Opens the phone form's country picker and waits for its list. */
    private static ListView openCountryList(LLLoginActivity activity) throws InterruptedException {
        activity.findViewById(R.id.btn_login_phone).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the country code container opens the picker fragment.
        activity.findViewById(R.id.country_code_container).performClick();
        assertTrue(await(() -> activity.findViewById(R.id.lv_country_list) != null
                && ((ListView) activity.findViewById(R.id.lv_country_list)).getCount() > 0));
        return activity.findViewById(R.id.lv_country_list);
    }

    @Test
    public void pickingACountrySetsItsCodeAndClosesThePicker() throws Exception {
        LLLoginActivity activity = Robolectric.buildActivity(LLLoginActivity.class).setup().get();
        ListView list = openCountryList(activity);
        // position stays -1 if no row ends in "+852", and the loop keeps the last matching row.
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((PinyinEntry) list.getAdapter().getItem(i)).getDisplayText().endsWith("+852")) {
                position = i;
            }
        }
        // With a null view, the position is passed as both the position and the id.
        list.performItemClick(null, position, position);
        // The picker counts as closed once no fragment is left under the tag
        // "LLSelectCountryFragment".
        assertTrue(await(() -> activity.getSupportFragmentManager().findFragmentByTag("LLSelectCountryFragment") == null));
        assertEquals("+852", ((TextView) activity.findViewById(R.id.country_code)).getText().toString());
        assertNull(activity.findViewById(R.id.lv_country_list));
    }

    @Test
    public void aSideBarLetterJumpsTheListToItsSection() throws Exception {
        LLLoginActivity activity = Robolectric.buildActivity(LLLoginActivity.class).setup().get();
        ListView list = openCountryList(activity);
        SectionAdapter adapter = (SectionAdapter) list.getAdapter();
        // Section X starts after earlier sections, so its first position is above 0. '@' has no
        // section, so it maps to -1.
        int x = adapter.getPositionForSection('X');
        assertTrue(x > 0);
        // The row at that position has a normalized sortKey starting with "X", confirming it lies
        // inside section X.
        assertEquals("X", SectionAdapter.normalizeSection(((PinyinEntry) adapter.getItem(x)).sortKey).substring(0, 1));
        assertEquals(-1, adapter.getPositionForSection('@'));

        // Side bar letters are found by a view tag equal to the letter.
        activity.findViewById(R.id.side_bar_layout).findViewWithTag("X").performClick();
        ShadowLooper.idleMainLooper();
        // One row high, so the rows after X fill the list and it can rest on X.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40);
        // After layout the first visible row is x, showing the tap scrolled the list to the start
        // of section X.
        assertEquals(x, list.getFirstVisiblePosition());
    }
}
