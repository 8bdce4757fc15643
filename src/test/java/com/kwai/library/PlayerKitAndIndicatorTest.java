/*
 * Tests two separate library pieces. One is PerfWorkScheduleManager's task tracking, gated by the
 * enablePerfOptScheduleFunc switch. The other is CircleIndicator's dots for a ViewPager. The
 * schedule test checks that nothing is tracked while the switch is off, then walks tasks through
 * scheduling, running, cancelling and finishing. It sets the shared singleton switch back to false
 * at the end. The indicator test binds a three-page pager and checks for one dot per page, with
 * the selection following the current item.
 */
package com.kwai.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kwai.library.kwaiplayerkit.framework.schedulers.PerfWorkScheduleManager;
import com.kwai.library.kwaiplayerkit.framework.schedulers.TaskScheduleType;
import com.kwai.library.widget.viewpager.indicator.CircleIndicator;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerKitAndIndicatorTest {

    @Test
    public void scheduleTrackingFollowsTheSwitch() {
        PerfWorkScheduleManager off = new PerfWorkScheduleManager();
        SwitchConfigManager.getInstance().updateSwitches(java.util.Collections.singletonMap("enablePerfOptScheduleFunc", "false"));
        // With the switch off, scheduling a task records nothing in the Surface map.
        off.onTaskSchedule(TaskScheduleType.Surface, 1, false);
        assertTrue(off.getScheduleMap(TaskScheduleType.Surface).isEmpty());

        SwitchConfigManager.getInstance().updateSwitches(java.util.Collections.singletonMap("enablePerfOptScheduleFunc", "true"));
        // This manager is built after the switch is set to true, and it is the one whose maps are
        // expected to fill.
        PerfWorkScheduleManager on = new PerfWorkScheduleManager();
        on.onTaskSchedule(TaskScheduleType.Surface, 1, false);
        // Tasks are kept per type: Surface holds id 1 and Session holds id 2, each in its own map
        // keyed by id.
        on.onTaskSchedule(TaskScheduleType.Session, 2, true);
        // A task that is scheduled but not yet run is in state SCHEDULING, and onTaskRun moves it
        // to RUNNING.
        assertEquals(PerfWorkScheduleManager.ScheduleState.SCHEDULING, on.getScheduleMap(TaskScheduleType.Surface).get(1).state);
        on.onTaskRun(TaskScheduleType.Surface, 1, true);
        assertEquals(PerfWorkScheduleManager.ScheduleState.RUNNING, on.getScheduleMap(TaskScheduleType.Surface).get(1).state);
        // a running task is not cancelled, a scheduled one is
        on.cancelTask(TaskScheduleType.Surface, 1);
        on.cancelTask(TaskScheduleType.Session, 2);
        assertFalse(on.getScheduleMap(TaskScheduleType.Surface).isEmpty());
        assertNull(on.getScheduleMap(TaskScheduleType.Session).get(2));
        // Finishing removes the running task, which empties the Surface map.
        on.onTaskFinish(TaskScheduleType.Surface, 1);
        assertTrue(on.getScheduleMap(TaskScheduleType.Surface).isEmpty());
        SwitchConfigManager.getInstance().updateSwitches(java.util.Collections.singletonMap("enablePerfOptScheduleFunc", "false"));
    }

    @Test
    public void indicatorShowsOneDotPerPageAndFollowsTheCurrentPage() {
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        // A minimal three-page adapter. isViewFromObject compares identity because instantiateItem
        // returns the page view itself.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        CircleIndicator indicator = new CircleIndicator(RuntimeEnvironment.getApplication());
        indicator.setViewPager(pager);
        // There is one child per adapter page, and dot 0 is selected because the pager starts on
        // page 0.
        assertEquals(3, indicator.getChildCount());
        assertTrue(indicator.getChildAt(0).isSelected());

        // Moving the pager clears dot 0 and selects dot 2, so the indicator must be tracking page
        // changes.
        pager.setCurrentItem(2);
        assertFalse(indicator.getChildAt(0).isSelected());
        assertTrue(indicator.getChildAt(2).isSelected());
    }
}
