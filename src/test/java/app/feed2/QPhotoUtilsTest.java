/*
 * Checks that QPhotoUtils.assignPositionsInPage numbers only the photos beyond the given earlier
 * sublist, counting from zero, and leaves the earlier ones alone. The five-photo page is parsed
 * with the registry's Gson instance once the IoC table has been installed for the class.
 */
package app.feed2;

import static org.junit.Assert.assertEquals;

import app.gson.GsonRegistry;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class QPhotoUtilsTest {
  private static final String PAGE = "{\"llsid\":\"L1\",\"pcursor\":\"no_more\",\"feeds\":["
      + "{\"id\":\"p1\",\"user_id\":\"u1\"},{\"id\":\"p2\",\"user_id\":\"u1\"},"
      + "{\"id\":\"p3\",\"user_id\":\"u1\"},{\"id\":\"p4\",\"user_id\":\"u1\"},{\"id\":\"p5\",\"user_id\":\"u1\"}]}";

  @BeforeClass
  public static void installIoc() {
    IocTable.install();
  }

  private static List<QPhoto> page() {
    return GsonRegistry.kwaiGson.fromJson(PAGE, HomeFeedResponse.class).getItems();
  }

  @Test
  public void onlyThePhotosBeyondThePreviousPageAreNumbered() {
    List<QPhoto> all = page();
    // The marker value 9 on the first photo shows it is left untouched. p4 and p5, past the
    // three-photo prefix, become 0 and 1.
    all.get(0).setPositionInPage(9);
    QPhotoUtils.assignPositionsInPage(all.subList(0, 3), all);
    assertEquals(9, all.get(0).getPosition());
    assertEquals(0, all.get(3).getPosition());
    assertEquals(1, all.get(4).getPosition());
  }
}
