package exceptionstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.framework.exceptionhandler.ExceptionBizInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExceptionBizInfoStatusTest {

    @Test
    public void putStatusSetsTheAccessorAndRemoveStatusResetsIt() {
        ExceptionBizInfo.Live live = new ExceptionBizInfo.Live();
        live.putStatus("isShopLive", true);
        live.putStatus("liveStreamId", "s1");
        assertTrue(live.isShopLive);
        assertEquals("s1", live.liveStreamId);

        live.removeStatus("isShopLive");
        live.removeStatus("liveStreamId");
        assertFalse(live.isShopLive);
        assertEquals("", live.liveStreamId);
    }

    @Test
    public void unknownKeyIsIgnoredAndNonBooleanFlagStoresFalse() {
        ExceptionBizInfo.Live live = ExceptionBizInfo.INSTANCE.live;
        live.putStatus("liveAuthorId", "42");
        assertEquals("", live.liveAuthorId);
        live.putStatus("isLiveAnchor", "true");
        assertFalse(live.isLiveAnchor);
    }
}
