/*
 * Holds a child view tag and an index. Equality uses both fields, and a shared comparator orders
 * pairs by ascending index.
 */
package uimanager.layout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Comparator;

public class TagIndexPair {
  public static Comparator<TagIndexPair> INDEX_COMPARATOR = new Comparator() {
    @Override
    public int compare(Object o1, Object o2) {
      TagIndexPair firstPair = (TagIndexPair) o1;
      TagIndexPair secondPair = (TagIndexPair) o2;
      // The result is the difference of the indices: for indices 2 and 5 it returns -3, so the
      // pair at index 2 sorts first.
      return firstPair.index - secondPair.index;
    }
  };
  public int tag;
  public int index;

  public TagIndexPair(int tag, int index) {
    if (PatchProxy.applyVoidIntInt(TagIndexPair.class, "1", this, tag, index)) {
      return;
    }

    this.tag = tag;
    this.index = index;
  }

  @Override
  public boolean equals (final Object object) {
    // A result from PatchProxy is returned in place of the field comparison.
    Object proxy = PatchProxy.applyOneRefs(object, this, TagIndexPair.class, "2");
    if (proxy != PatchProxyResult.class) {
      return (Boolean) proxy;
    }

    // Because classes are compared exactly, an instance of a subclass is never equal to a
    // TagIndexPair.
    if (object == null || object.getClass() != TagIndexPair.class) {
      return false;
    }

    final TagIndexPair tagIndexPair = (TagIndexPair) object;
    return tagIndexPair.index == this.index && tagIndexPair.tag == this.tag;
  }

  @Override
  public String toString() {
    Object proxy = PatchProxy.apply(this, TagIndexPair.class, "3");
    if (proxy != PatchProxyResult.class) {
      return (String) proxy;
    }

    // Tag 7 at index 2 prints as [7, 2].
    return "[" + tag + ", " + index + "]";
  }
}
