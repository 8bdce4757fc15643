package app.tab;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.TabNodes.Container;
import testing.TabNodes.Leaf;

@RunWith(RobolectricTestRunner.class)
public class TabNodeTest {

    @Test
    public void activeAtomicTabIsFoundThroughNestedContainers() {
        Leaf leaf = new Leaf(false);
        Container inner = new Container();
        inner.active = leaf;
        Container root = new Container();
        root.active = inner;
        assertSame(leaf, root.findActiveAtomicTab());
        assertSame(leaf, leaf.findActiveAtomicTab());
        // A node that is not cacheable and has no parent container is not active; a cacheable one is.
        assertFalse(leaf.isNodeActive());
        assertTrue(new Leaf(true).isNodeActive());
        // A detached node can no longer be used.
        leaf.markDetached();
        try {
            leaf.getParentContainer();
            throw new AssertionError("expected IllegalStateException");
        } catch (IllegalStateException expected) {
        }
    }
}
