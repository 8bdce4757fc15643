package containerconfig;

import android.content.Intent;
import android.text.TextUtils;

/** What every container page is opened with: its url, the request code, a text and how many items it may pick. */
public class BaseConfig {
    public String pageUrl;
    public Integer requestCode;
    public String extraText;
    public Integer selectCount;

    public BaseConfig(Builder builder) {
        pageUrl = builder.pageUrl;
        requestCode = builder.requestCode;
        extraText = builder.extraText;
        selectCount = builder.selectCount;
    }

    /** Puts the set values into the page's intent. */
    public void write(Intent intent) {
        if (!TextUtils.isEmpty(pageUrl)) {
            intent.putExtra("page_url", pageUrl);
        }
        if (requestCode != null) {
            intent.putExtra("request_code", requestCode.intValue());
        }
        if (extraText != null) {
            intent.putExtra("extra_text", extraText);
        }
        if (selectCount != null) {
            intent.putExtra("select_count", selectCount.intValue());
        }
    }

    public static class Builder {
        public String pageUrl;
        public Integer requestCode;
        public String extraText;
        public Integer selectCount;

        public Builder setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
            return this;
        }

        public Builder asBuilder() {
            return this;
        }
    }
}
