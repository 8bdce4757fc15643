/*
 * Checks how DayTimelineLayout turns a list of lines, each with a time in seconds, plus a media
 * count per day, into a pixel range for each day keyed by date string. The default time zone is
 * pinned to UTC so that 86400 s falls on 1970-01-02 and 172800 s on 1970-01-03. The original zone
 * is put back after each test.
 */
package app.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.timelinemodel.LineInfo;

import env.AppEnvironment;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DayTimelineLayoutTest {
    /**
     * Captured when the test instance is created, before any test changes the default zone.
     */
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    /**
     * Builds a LineInfo that returns fixed values for its type, time and extra flag.
     */
    private static LineInfo line(int type, long seconds, boolean extra) {
        return new LineInfo() {
            @Override
            public int lineType() {
                return type;
            }

            @Override
            public long timeSeconds() {
                return seconds;
            }

            @Override
            public boolean hasExtra() {
                return extra;
            }
        };
    }

    @Test
    public void eachDaySpansItsLines() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        AppEnvironment.init(RuntimeEnvironment.getApplication());
        DayTimelineLayout layout = new DayTimelineLayout();
        layout.setMediaPerLine(100);
        layout.setExtraPerLine(20);
        layout.setTotalDays(2);
        long day2 = 86400L;
        long day1 = 2 * 86400L;
        for (int i = 0; i < 10; i++) {
            // Ten lines on 1970-01-03, where only the first carries the extra flag.
            layout.getLineInfoList().add(line(1, day1, i == 0));
        }
        for (int i = 0; i < 5; i++) {
            // Five lines on 1970-01-02, none with the extra flag.
            layout.getLineInfoList().add(line(1, day2, false));
        }
        layout.getDayMediaCountMap().put("1970-01-03", 10);
        layout.getDayMediaCountMap().put("1970-01-02", 5);

        layout.computeRanges();

        DayRange first = layout.getDayRangeMap().get("1970-01-03");
        DayRange second = layout.getDayRangeMap().get("1970-01-02");
        assertEquals(0f, first.getStart(), 0f);
        // The first day's end matches 10 lines × 100 plus one extra of 20, giving 1020.
        assertEquals(1020f, first.getEnd(), 0f);
        assertEquals(1020f, second.getStart(), 0f);
        // The second day starts where the first ends and adds 5 × 100, giving 1520.
        assertEquals(1520f, second.getEnd(), 0f);
        // 760 equals the 1520 total divided by the 2 days given to setTotalDays.
        assertEquals(760f, layout.getUnitWidth(), 0f);
    }

    @Test
    public void aSecondRunKeepsOnlyItsOwnDays() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        AppEnvironment.init(RuntimeEnvironment.getApplication());
        DayTimelineLayout layout = new DayTimelineLayout();
        layout.setMediaPerLine(100);
        layout.setTotalDays(2);
        layout.getLineInfoList().add(line(1, 2 * 86400L, false));
        layout.getLineInfoList().add(line(1, 86400L, false));
        layout.getDayMediaCountMap().put("1970-01-03", 1);
        layout.getDayMediaCountMap().put("1970-01-02", 1);
        layout.computeRanges();

        // The new day set has a day without a laid-out line.
        layout.getLineInfoList().clear();
        layout.getDayMediaCountMap().clear();
        layout.getLineInfoList().add(line(1, 2 * 86400L, false));
        layout.getDayMediaCountMap().put("1970-01-03", 1);
        layout.getDayMediaCountMap().put("1970-01-04", 1);
        layout.computeRanges();

        // 1970-01-02 came only from the first run, so its range must be dropped rather than left
        // over.
        assertNull(layout.getDayToRange().get("1970-01-02"));
        // 1970-01-04 has a media count but no line, and its range starts at 0.
        assertEquals(0f, layout.getDayToRange().get("1970-01-04").getStart(), 0f);
    }
}
