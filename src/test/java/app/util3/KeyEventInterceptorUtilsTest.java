/*
 * Tests dispatch through the static interceptor list in registration order. An interceptor that
 * throws is passed over, and the first one returning true ends dispatch and makes it report true.
 * When none consumes the key, dispatch reports false.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import app.input.KeyEventInterceptor;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyEventInterceptorUtilsTest {

    @After
    public void clear() {
        // The interceptor list is static, so it is emptied after each test to keep registrations
        // from leaking into other tests.
        KeyEventInterceptorRegistry.interceptors.clear();
    }

    @Test
    public void firstConsumingInterceptorEndsDispatchAndThrowingOneIsSkipped() {
        List<String> asked = new ArrayList<>();
        KeyEventInterceptor thrower = (code, event) -> {
            asked.add("thrower");
            throw new IllegalStateException();
        };
        KeyEventInterceptor back = (code, event) -> {
            asked.add("back");
            return code == KeyEvent.KEYCODE_BACK;
        };
        KeyEventInterceptor last = (code, event) -> {
            asked.add("last");
            return true;
        };
        KeyEventInterceptorUtils.addInterceptor(null, thrower);
        KeyEventInterceptorUtils.addInterceptor(null, back);
        KeyEventInterceptorUtils.addInterceptor(null, back);
        KeyEventInterceptorUtils.addInterceptor(null, last);

        assertTrue(KeyEventInterceptorUtils.dispatchKeyEvent(null, KeyEvent.KEYCODE_BACK, null));
        // "last" is never asked because back consumed KEYCODE_BACK first.
        assertEquals("[thrower, back]", asked.toString());

        KeyEventInterceptorUtils.removeInterceptor(null, last);
        // With last removed, nothing left returns true for KEYCODE_MENU.
        assertFalse(KeyEventInterceptorUtils.dispatchKeyEvent(null, KeyEvent.KEYCODE_MENU, null));
    }
}
