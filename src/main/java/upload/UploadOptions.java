package upload;

import android.os.Bundle;

/** Upload settings that travel with an album pick: the mock feed mode and the page the upload starts from. */
public class UploadOptions {
    private final Option uploadMockFeedOption = new Option("upload_mock_feed_option");
    private final Option uploadPage = new Option("upload_page");

    public Option getUploadMockFeedOption() {
        return uploadMockFeedOption;
    }

    public Option getUploadPage() {
        return uploadPage;
    }

    public void write(Bundle bundle) {
        uploadMockFeedOption.write(bundle);
        uploadPage.write(bundle);
    }

    /** One int setting under its bundle key; unset ones are not written. */
    public static class Option {
        private final String key;
        private Integer value;

        Option(String key) {
            this.key = key;
        }

        public void set(int value) {
            this.value = value;
        }

        void write(Bundle bundle) {
            if (value != null) {
                bundle.putInt(key, value);
            }
        }
    }
}
