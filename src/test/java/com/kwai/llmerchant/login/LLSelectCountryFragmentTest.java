package com.kwai.llmerchant.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;
import app.login2.PinyinEntry;
import com.kuaishou.llmerchant.R;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LLSelectCountryFragmentTest {
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void pickingACountrySetsItsCodeAndClosesThePicker() throws Exception {
        LLLoginActivity activity = Robolectric.buildActivity(LLLoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_login_phone).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.country_code_container).performClick();
        waitFor(() -> {
            ListView list = activity.findViewById(R.id.lv_country_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        ListView list = activity.findViewById(R.id.lv_country_list);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((PinyinEntry) list.getAdapter().getItem(i)).getDisplayText().endsWith("+852")) {
                position = i;
            }
        }
        list.performItemClick(null, position, position);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("LLSelectCountryFragment") == null);
        assertEquals("+852", ((TextView) activity.findViewById(R.id.country_code)).getText().toString());
        assertNull(activity.findViewById(R.id.lv_country_list));
    }
}
