/*
 * Checks that a plain Gson maps the key scanTabConfig onto mQRCodeScanTabConfig, and each item of
 * configs onto an entry with mType and mEndTime. Since a default Gson keeps field names as they
 * are, the renaming must come from the class's own annotations.
 */
package qrcode.config;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRCodeScanConfigHolderTest {

    @Test
    public void scanTabConfigKeyFillsTheTabConfig() {
        QRCodeScanConfigHolder holder = new Gson().fromJson(
                "{\"scanTabConfig\":{\"configs\":[{\"type\":\"ar\",\"startTime\":1,\"endTime\":2}]}}",
                QRCodeScanConfigHolder.class);
        assertEquals("ar", holder.mQRCodeScanTabConfig.mConfigs.get(0).mType);
        // endTime 2 in the JSON is read as the long 2.
        assertEquals(2L, holder.mQRCodeScanTabConfig.mConfigs.get(0).mEndTime);
    }
}
