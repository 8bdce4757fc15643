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
        new PayTaskAdapter(task).b();
        assertTrue(task.loading);
        new PayTaskAdapter(task).a();
        assertFalse(task.loading);
    }
}
