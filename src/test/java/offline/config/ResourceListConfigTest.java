package offline.config;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceListConfigTest {

  @Test
  public void curRangeComesFromTheResourceListOrIsMinusOne() {
    ResourceListConfig config = new Gson().fromJson(
        "{\"totalRange\":10,\"resource_list\":[{\"resource_id\":\"hy1\",\"curRange\":4}]}",
        ResourceListConfig.class);

    assertEquals(4, config.getCurRange("hy1"));
    assertEquals(-1, config.getCurRange("none"));
  }
}
