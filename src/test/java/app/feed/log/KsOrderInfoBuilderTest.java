/*
 * Checks how KsOrderInfoBuilder treats an order id. An empty id leaves the content package's
 * order-info field null, and a null id leaves the built info's id null. A real id is carried into
 * the package's order info.
 */
package app.feed.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.kuaishou.client.log.content.packages.nano.ClientContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KsOrderInfoBuilderTest {

    @Test
    public void anEmptyOrderIdLeavesTheDefaultsAndAnIdIsCarried() {
        assertNull(KsOrderInfoBuilder.createContentPackage("").ksOrderInfoPackage);
        assertNull(KsOrderInfoBuilder.createKsOrderInfo(null).ksOrderId);
        ClientContent.ContentPackage pkg = KsOrderInfoBuilder.createContentPackage("ord-7");
        assertEquals("ord-7", pkg.ksOrderInfoPackage.ksOrderId);
    }
}
