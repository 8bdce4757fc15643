/*
 * Checks how a feature is dispatched. While lifecycle is 3, a feature goes to each active channel
 * among the ids its getIds returns, or to every active channel when that list is null. Each send
 * shows up as a "KGI" log line that holds the serialized JSON, and the dispatched helper reads
 * those lines back in order. A second test checks that a field the JSON writer cannot handle
 * leaves only the type and the timestamp in the output.
 */
package app.kgi.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.kgi.KgiStatus;

import channels.ChannelConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.IocTable;
import org.robolectric.shadows.ShadowLog;

/** A KGI feature goes, serialized, to the active channels it lists, or to all active ones. */
@RunWith(RobolectricTestRunner.class)
public class KgiFeatureTest {
    @BeforeClass
    public static void installIoc() {
        IocTable.install();
    }

    /**
     * Lifecycle, the status map and the channel list are all static, so each test clears them to
     * keep the next one independent.
     */
    @After
    public void reset() {
        KgiStatus.lifecycle = -10;
        KgiStatus.channelStatusMap.clear();
        ChannelConfig.INSTANCE.setChannelIdList(Collections.emptyList());
    }

    @Test
    public void dispatchGoesToActiveTargetedChannels() {
        ChannelConfig.INSTANCE.setChannelIdList(Arrays.asList(3, 4));
        KgiStatus.lifecycle = 3;
        KgiStatus.channelStatusMap.put(3, 3);
        KgiStatus.channelStatusMap.put(4, 0);

        // Channel 3 is active and channel 4 is not. The untargeted feature reaches 3, the feature
        // aimed at 4 sends nothing, and the one aimed at 3 sends once, which gives exactly two log
        // lines.
        new Feature(null).dispatch();
        new Feature(Collections.singletonList(4)).dispatch();
        new Feature(Collections.singletonList(3)).dispatch();

        List<String> sent = dispatched();
        assertEquals(2, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("FeatureDispatcher#dispatchFeature : channel = 3, feature = {"));
        assertTrue(sent.get(0), sent.get(0).contains("\"type\":\"page\""));
        assertTrue(sent.get(1), sent.get(1).contains("channel = 3"));

        // While KGI is not active nothing is sent.
        ShadowLog.clear();
        // With lifecycle 0, the same untargeted feature that reached channel 3 above now produces
        // no log line.
        KgiStatus.lifecycle = 0;
        new Feature(null).dispatch();
        assertEquals(0, dispatched().size());
    }

    @Test
    public void aFeatureGsonCannotWriteKeepsOnlyItsTypeAndTime() {
        UnwritableFeature feature = new UnwritableFeature();
        assertEquals("{\"type\":\"x\",\"ts\":" + feature.timeStamp + "}", feature.serialize());
    }

    /**
     * Collects the messages logged under the "KGI" tag that start with "FeatureDispatcher", in log
     * order, so each entry stands for one send.
     */
    private static List<String> dispatched() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KGI")) {
            if (item.msg.startsWith("FeatureDispatcher")) {
                out.add(item.msg);
            }
        }
        return out;
    }

    /** Holds a Class, which Gson refuses to write. */
    private static class UnwritableFeature extends KgiJsonFeature {
        /**
         * A field of type Class makes the whole write fail, which is why the expected JSON holds
         * only the type "x" and the timestamp.
         */
        final Class<?> kind = String.class;

        UnwritableFeature() {
            super("x");
        }
    }

    private static class Feature extends KgiJsonFeature {
        /**
         * Marked transient so the target list stays out of the serialized feature, leaving "type"
         * as the key the test looks for.
         */
        private final transient List<Integer> targets;

        Feature(List<Integer> targets) {
            super("page");
            this.targets = targets;
        }

        @Override
        public List<Integer> getIds() {
            return targets;
        }
    }
}
