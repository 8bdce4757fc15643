/*
 * Checks that the list filter keeps only the editor image entries of a mixed list, in their
 * original order.
 */
package app.rx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import editorimage.EditorImageInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ListFilterTest {
    @Test
    public void keepsOnlyEditorImagesInOrder() {
        EditorImageInfo first = new EditorImageInfo();
        EditorImageInfo second = new EditorImageInfo();
        // A string, a null and an Integer are mixed in; all three must be dropped.
        List<?> kept = (List<?>) ListFilter.INSTANCE.apply(Arrays.asList("x", first, null, 3, second));
        assertEquals(2, kept.size());
        // The kept items are the same instances, with first still before second.
        assertSame(first, kept.get(0));
        assertSame(second, kept.get(1));
    }
}
