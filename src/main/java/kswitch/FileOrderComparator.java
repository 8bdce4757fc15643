/*
 * Orders File objects by File.compareTo on their paths, negating the result when built with
 * reverse set to true.
 */
package kswitch;

import java.io.File;
import java.util.Comparator;

public class FileOrderComparator implements Comparator {
  private final boolean reverse;

  public FileOrderComparator(boolean reverse) {
    this.reverse = reverse;
  }

  public int compare(Object lhs, Object rhs) {
    // The raw Comparator casts both arguments, so passing anything other than a File throws
    // ClassCastException.
    int result = ((File) lhs).compareTo((File) rhs);
    if (this.reverse) {
      result = -result;
    }

    return result;
  }
}
