package app.upload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.imsdk.msg.KwaiMessage;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ga1.UploadMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadUriValidatorTest {

    /**
     * The stub reports the upload complete and returns null for both messages, so each case
     * differs from the others only in its URIs.
     */
    private static UploadTask2 task(List<String> uris) {
        return new UploadTask2() {
            @Override public boolean isUploadComplete() { return true; }
            @Override public List<String> getUploadKsUriList() { return uris; }
            @Override public KwaiMessage getMessage() { return null; }
            @Override public UploadMessage getUploadMessage() { return null; }
        };
    }

    @Test
    public void noUrisIsValidAndOneInvalidUriFails() {
        // An empty list counts as valid, not as missing data.
        assertTrue(UploadUriValidator.hasValidUploadUris(task(Collections.emptyList())));
        assertTrue(UploadUriValidator.hasValidUploadUris(task(Arrays.asList("ks://a1", "ks://b2"))));
        assertFalse(UploadUriValidator.hasValidUploadUris(task(Arrays.asList("ks://a1", "file:///sdcard/x.jpg"))));
        assertFalse(UploadUriValidator.hasValidUploadUris(task(Arrays.asList("ks://a1", ""))));
    }
}
