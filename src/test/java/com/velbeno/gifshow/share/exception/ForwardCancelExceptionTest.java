/*
 * Checks that ForwardCancelException returns the toast passed to its three-argument constructor,
 * and that the one-argument form keeps its message and falls back to a fixed default toast text.
 */
package com.velbeno.gifshow.share.exception;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForwardCancelExceptionTest {

    @Test
    public void carriesTheGivenToastOrTheDefaultText() {
        assertEquals("Cancelled", new ForwardCancelException("msg", null, "Cancelled").getToast());
        ForwardCancelException byDefault = new ForwardCancelException("msg");
        assertEquals("msg", byDefault.getMessage());
        assertEquals("已取消分享", byDefault.getToast());
    }
}
