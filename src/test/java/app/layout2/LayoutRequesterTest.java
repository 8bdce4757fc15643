/*
 * Runs LayoutRequester on a LinearLayoutManager that records its calls, checking it requests a
 * layout first and then simple animations for that layout.
 */
package app.layout2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutRequesterTest {
  @Test
  public void requestsLayoutThenSimpleAnimations() {
    List<String> calls = new ArrayList<>();
    Context context = RuntimeEnvironment.getApplication();
    LinearLayoutManager lm = new LinearLayoutManager(context) {
      @Override public void requestLayout() { calls.add("layout"); }
      @Override public void requestSimpleAnimationsInNextLayout() { calls.add("animations"); }
    };
    // Cleared after construction so only the calls made by run() are compared.
    calls.clear();
    new LayoutRequester(lm).run();
    // Lists compare element by element, so the order of the two calls is checked as well.
    assertEquals(List.of("layout", "animations"), calls);
  }
}
