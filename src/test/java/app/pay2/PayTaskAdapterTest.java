/*
 * Checks that PayTaskAdapter.onLoadingShown leaves the wrapped PayTask's loading flag set and that
 * onLoadingDone clears it, with each call made through a separate adapter on the same task.
 */
package app.pay2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import org.junit.Test;

public class PayTaskAdapterTest {

    @Test
    public void aEndsTheTasksLoadingAndBLeavesIt() {
        PayTask task = new PayTask(null);
        task.loading = true;
        new PayTaskAdapter(task).onLoadingShown();
        assertTrue(task.loading);
        new PayTaskAdapter(task).onLoadingDone();
        assertFalse(task.loading);
    }
}
