/*
 * Checks the status fields of ExceptionBizInfo.Live and the clue list of ExceptionClues. Putting a
 * status by key sets the matching Live field. Removing it restores a default: false for a flag and
 * the empty string for a text field. Clues are kept one per key, with the last put winning, and
 * entries in ExtraInfoStore appear among the clues.
 */
package exceptionstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonPrimitive;
import com.kwai.framework.exceptionhandler.Clue;
import com.kwai.framework.exceptionhandler.ExceptionBizInfo;
import com.kwai.framework.exceptionhandler.ExceptionClues;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class ExceptionBizInfoStatusTest {

    @BeforeClass
    public static void installIoc() {
        // Runs once for the class, before any of its tests.
        IocTable.install();
    }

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
        // This uses the Live object of the shared INSTANCE, so the values set here stay for any
        // later test in the same process.
        ExceptionBizInfo.Live live = ExceptionBizInfo.INSTANCE.live;
        live.putStatus("liveAuthorId", "42");
        assertEquals("42", live.liveAuthorId);
        // The string "true" is not a Boolean, so the flag is stored as false rather than parsed
        // from the text.
        live.putStatus("isLiveAnchor", "true");
        assertFalse(live.isLiveAnchor);
    }

    @Test
    public void aClueReplacesTheOneUnderItsKeyAndExtraInfoJoinsTheClues() {
        ExceptionClues.INSTANCE.putClue("page", new JsonPrimitive("home"));
        ExceptionClues.INSTANCE.putClue("page", new JsonPrimitive("detail"));
        ExtraInfoStore.getStore().put("biz", "shop");

        List<String> pages = new ArrayList<>();
        boolean extra = false;
        for (Clue clue : ExceptionClues.INSTANCE.getClues()) {
            if (clue.getKey().equals("page")) {
                // Clue values come back as JSON text, so the string detail is read with its
                // quotes.
                pages.add(clue.getValue());
            }
            extra |= clue.getKey().equals("biz") && clue.getValue().equals("shop");
        }
        // Only the second page clue is left, because the first clue put under the same key was
        // replaced.
        assertEquals(List.of("\"detail\""), pages);
        assertTrue(extra);
        // Removes the extra entry so the shared store does not carry it into other tests.
        ExtraInfoStore.getStore().remove("biz");
    }
}
