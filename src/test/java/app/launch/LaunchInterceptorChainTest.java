/*
 * Shows that the chain's interceptor list can grow during a for-each over it without error, and
 * that the loop visits only the interceptor present when it began.
 */
package app.launch;

import static org.junit.Assert.assertEquals;

import com.kwai.yoda.model.LaunchModel;
import org.junit.Test;

public class LaunchInterceptorChainTest {
  @Test
  public void interceptorsCanBeAddedWhileIterating() {
    LaunchInterceptorChain chain = new LaunchInterceptorChain();
    chain.interceptors.add(model -> new LaunchModel(model.url + "?a=1"));
    LaunchModel model = new LaunchModel("https://x");
    for (LaunchInterceptor<LaunchModel> interceptor : chain.interceptors) {
      chain.interceptors.add(m -> m);
      model = interceptor.intercept(model);
    }
    assertEquals("https://x?a=1", model.url);
    // Size 2, not 3: had the loop reached the added interceptor, that pass would have added
    // another.
    assertEquals(2, chain.interceptors.size());
  }
}
