package app.tab;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import atomic.AtomicTabNode;
import calrario.tree.CalraRioNode;
import container.ContainerTabNode;
import host.TabDispatcher;
import tab.TabHost;

@RunWith(RobolectricTestRunner.class)
public class TabNodeTest {

    static class Leaf extends AtomicTabNode {
        Leaf(boolean cacheable) {
            super(cacheable);
        }

        @Override
        public TabDispatcher getDispatcher() {
            return null;
        }

        @Override
        public CalraRioNode getStateHolder() {
            return null;
        }
    }

    static class Container extends ContainerTabNode {
        final TabNode active;

        Container(TabNode active) {
            super(true);
            this.active = active;
        }

        @Override
        public TabNode getActiveTabNode() {
            return active;
        }

        @Override
        public TabHost getTabHost() {
            return null;
        }

        @Override
        public boolean selectTab(calrario.tree.NodeId tabId, boolean smoothScroll, selection.ExtParams params) {
            return false;
        }

        @Override
        public TabDispatcher getDispatcher() {
            return null;
        }

        @Override
        public CalraRioNode getStateHolder() {
            return null;
        }
    }

    @Test
    public void activeAtomicTabIsFoundThroughNestedContainers() {
        Leaf leaf = new Leaf(false);
        Container root = new Container(new Container(leaf));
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
