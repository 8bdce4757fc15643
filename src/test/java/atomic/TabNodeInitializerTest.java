package atomic;

import static org.junit.Assert.assertNull;

import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabNodeInitializerTest {

    @Test
    public void tabUpdateNeedsTheDelegate() {
        AtomicTabTest.Leaf node = new AtomicTabTest.Leaf(true);
        node.tabDelegate = new tabstate.TabDelegate() { };
        // Unpatched, the lazy update is null once the delegate is there.
        assertNull(node.getTabUpdate());
    }

    @Test(expected = UninitializedPropertyAccessException.class)
    public void tabUpdateWithoutDelegateThrows() {
        new AtomicTabTest.Leaf(true).getTabUpdate();
    }
}
