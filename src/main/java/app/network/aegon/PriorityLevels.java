/*
 * Supplies priority levels 0 to 3, or the patch proxy's own list if the proxy returns one.
 */
package app.network.aegon;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.List;

public class PriorityLevels {
  public static List<Integer> getLevels() {
    Object apply = PatchProxy.apply(null, PriorityLevels.class, "1");
    if (apply != PatchProxyResult.class) {
      return (List<Integer>) apply;
    }

    // Each call builds a new fixed-size list, so add or remove on it throws.
    return Arrays.asList(new Integer[]{0, 1, 2, 3});
  }
}
