/*
 * Puts AgentListAdapter into a laid-out RecyclerView with two users, the first flagged as the
 * logged-in one, and checks how each row is bound. The logged-in row gets selfBackgroundColor,
 * shows the current-merchant tag and has no click listener. The other row gets
 * itemBackgroundColor, hides the tag, and its click reaches onItemClickListener.
 */
package merchant.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.llmerchant.login.agent.model.ServiceStaffUserListResponse.ServiceStaffUser;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgentListAdapterTest {

    /**
     * Sets only the name and the login flag, the two fields the row checks depend on.
     */
    private static ServiceStaffUser user(String name, boolean loginUser) {
        ServiceStaffUser user = new ServiceStaffUser();
        user.merchantName = name;
        user.loginUser = loginUser;
        return user;
    }

    @Test
    public void theLoggedInMerchantsRowIsHighlightedAndTakesNoTaps() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        AgentListAdapter adapter = new AgentListAdapter();
        int[] taps = new int[1];
        // Counts taps so the test can tell that only the second row's click reached the listener.
        adapter.onItemClickListener = v -> taps[0]++;
        adapter.users = Arrays.asList(user("my shop", true), user("other shop", false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measuring and laying out at a fixed size makes the RecyclerView create and bind both
        // rows; findViewHolderForAdapterPosition returns null for rows not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // The colors must differ, or the background checks could not tell the rows apart.
        assertNotEquals(adapter.selfBackgroundColor, adapter.itemBackgroundColor);
        AgentListAdapter.AgentViewHolder mine = (AgentListAdapter.AgentViewHolder) list.findViewHolderForAdapterPosition(0);
        AgentListAdapter.AgentViewHolder other = (AgentListAdapter.AgentViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(adapter.selfBackgroundColor, ((ColorDrawable) mine.itemView.getBackground()).getColor());
        assertEquals(View.VISIBLE, mine.currentMerchantTagView.getVisibility());
        // performClick returns false when no click listener is set, so the logged-in row takes no
        // taps.
        assertFalse(mine.itemView.performClick());
        assertEquals(adapter.itemBackgroundColor, ((ColorDrawable) other.itemView.getBackground()).getColor());
        assertEquals(View.GONE, other.currentMerchantTagView.getVisibility());
        assertTrue(other.itemView.performClick());
        // Exactly one tap was counted, from the second row's click.
        assertEquals(1, taps[0]);
    }
}
