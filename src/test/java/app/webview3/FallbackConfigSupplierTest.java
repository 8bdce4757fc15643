/*
 * Checks that the bundled fallback config can be read as a stream containing "bizInfoList". It
 * then checks that biz info loaded through a fallback supplier lets YodaIntentProvider build an
 * intent by bizId. The handler's biz list is emptied before loading and again in finally, so this
 * state does not carry into other tests.
 */
package app.webview3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.kwai.yoda.Yoda;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appconfig.AppConfigHandler;
import yoda.YodaIntentProvider;

@RunWith(RobolectricTestRunner.class)
public class FallbackConfigSupplierTest {

    @Test
    public void bundledConfigIsReadAndItsBusinessesOpenByBizId() {
        Application app = RuntimeEnvironment.getApplication();
        InputStream bundled = (InputStream) new FallbackConfigSupplier(app).get();
        // The "\A" delimiter makes Scanner return the whole stream as a single token.
        assertTrue(new Scanner(bundled).useDelimiter("\\A").next().contains("bizInfoList"));

        AppConfigHandler handler = Yoda.get().getAppConfigHandler();
        // Emptying the list first leaves the fallback as the only source of biz info.
        handler.updateBizInfoList(Collections.emptyList());
        handler.loadFallback(() -> new ByteArrayInputStream(
                "{\"bizInfoList\":[{\"bizId\":\"shop\",\"url\":\"https://shop.example/home\"}]}".getBytes(StandardCharsets.UTF_8)));
        try {
            Intent intent = new YodaIntentProvider().buildIntentByBizId(app, "shop");
            assertNotNull(intent);
            assertEquals("https://shop.example/home", Yoda.get().getAppConfigHandler().getBizInfoList().get(0).url);
            // A bizId missing from the list gives a null intent rather than a default page.
            assertNull(new YodaIntentProvider().buildIntentByBizId(app, "other"));
        } finally {
            handler.updateBizInfoList(Collections.emptyList());
        }
    }
}
