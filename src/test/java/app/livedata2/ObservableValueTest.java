/*
 * Checks that a new observable value is active and holds its initial value, and that dispatch
 * hands the given value to each observer in list order.
 */
package app.livedata2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ObservableValueTest {
  @Test
  public void constructorActivatesAndDispatchTellsEachObserver() {
    ObservableValue<String> value = new ObservableValue<>("a");
    assertTrue(value.active);
    assertEquals("a", value.value);
    List<String> seen = new ArrayList<>();
    Observer<String> first = v -> seen.add("1" + v);
    Observer<String> second = v -> seen.add("2" + v);
    // Dispatches "b", not the stored "a", to the observers passed in.
    value.dispatch(Arrays.asList(first, second), "b");
    assertEquals(Arrays.asList("1b", "2b"), seen);
  }
}
