/*
 * Counts calls in a subclass to check that the area fragment calls onListEmpty only when removing
 * a user leaves its list empty.
 */
package app.rentarel.ui;

import static org.junit.Assert.assertEquals;


import com.kwai.framework.model.user.UserItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class PymkAreaFragmentTest {

    /**
     * Overrides the empty-list hook to count calls, so no screen work is needed.
     */
    static class Area extends PymkAreaFragment {
        int emptied;

        @Override
        public void onListEmpty() {
            emptied++;
        }
    }

    @Test
    public void removingTheLastUserEmptiesTheArea() {
        Area area = new Area();
        UserItem first = new UserItem();
        UserItem second = new UserItem();
        area.users.add(first);
        area.users.add(second);

        // One of two users is left, so the hook has not run yet.
        area.onUserRemoved(first, null, 0);
        assertEquals(0, area.emptied);
        // Removing the last user runs the hook exactly once and leaves the list empty.
        area.onUserRemoved(second, null, 0);
        assertEquals(1, area.emptied);
        assertEquals(0, area.users.size());
    }
}
