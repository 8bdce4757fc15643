/*
 * Runs check-update responses through a PluginMapper backed by a ConfigValidator. A result of 1
 * with a four-part version becomes a RemoteConfig that keeps the response's source and plugins. A
 * result of 2 throws an IOException naming the code, and a three-part version is refused as an
 * invalid remote config.
 */
package app.plugin.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Collections;

import model.CheckUpdateResponse;
import model.RemoteConfig;
import model.RemotePlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigValidatorTest {

    /**
     * Builds a response with one "qrcode" plugin that has a single download URL and source
     * "remote".
     */
    private static CheckUpdateResponse response(int result, String version) {
        RemotePlugin plugin = new RemotePlugin();
        plugin.name = "qrcode";
        plugin.version = version;
        plugin.urls = Collections.singletonList("https://cdn.example/qrcode.apk");
        CheckUpdateResponse response = new CheckUpdateResponse();
        response.result = result;
        response.source = "remote";
        response.plugins = Collections.singletonList(plugin);
        return response;
    }

    private static Object validate(CheckUpdateResponse response) {
        // The validator and task store get null arguments, which these success and refusal cases
        // run without.
        return new PluginMapper(new ConfigValidator(null, new TaskStore(null, null))).apply(response);
    }

    @Test
    public void validCheckUpdateAnswerBecomesTheRemoteConfig() {
        RemoteConfig config = (RemoteConfig) validate(response(1, "1.2.3.4"));
        assertEquals("remote", config.source);
        assertEquals("qrcode", config.plugins.get(0).name);
    }

    @Test
    public void failedRequestAndMalformedVersionAreRefused() {
        try {
            // A result of 2 must throw; the message names the code, "request error 2".
            validate(response(2, "1.2.3.4"));
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
            assertEquals("request error 2", e.getMessage());
        }
        try {
            validate(response(1, "1.2.3"));
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("plugin config from remote is not valid"));
        }
    }
}
