/*
 * Checks that the Weibo app is installed, builds one ACTION_SEND intent for it from the passed
 * extras and waits for its answer. The text is the share text, joined by a newline to the web
 * page's url when both exist. An image path turns the intent into an image share with read access
 * to a content uri. The result code and an optional message go back to the caller through
 * finishWith.
 */
package weibo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.velbeno.gifshow.util.PageTrackerCache;

import java.io.File;

/**
 * Hands one Weibo message (the "share_text", "share_image" and "share_web_page" extras) to the
 * Weibo app and answers its caller with 0 when it was shared, 1 when cancelled and 2 with a
 * "result_data" message when Weibo could not take it.
 */
public class WeiboShareActivity extends Activity {
    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    private static final int REQUEST_SHARE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity has already sent its intent, so it only waits for onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        try {
            // getPackageInfo throws when the package is missing, which ends the activity with code
            // 2.
            getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            finishWith(2, "weibo is not installed");
            return;
        }
        Intent intent = getIntent();
        TextObject text = intent.getParcelableExtra("share_text");
        ImageObject image = intent.getParcelableExtra("share_image");
        WebpageObject webpage = intent.getParcelableExtra("share_web_page");
        StringBuilder message = new StringBuilder(text != null && text.text != null ? text.text : "");
        if (webpage != null && !TextUtils.isEmpty(webpage.actionUrl)) {
            // For example, the text hi and a page url give hi, a newline, then the url; with no
            // text the url stands alone.
            message.append(message.length() > 0 ? "\n" : "").append(webpage.actionUrl);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(WEIBO_PACKAGE);
        send.putExtra(Intent.EXTRA_TEXT, message.toString());
        if (image != null && image.imagePath != null) {
            send.setType("image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            send.putExtra(Intent.EXTRA_STREAM, PageTrackerCache.getContentUri(this, "image/*", new File(image.imagePath)));
        } else {
            send.setType("text/plain");
        }
        startActivityForResult(send, REQUEST_SHARE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHARE) {
            // RESULT_OK from Weibo maps to 0; any other code, a cancel included, maps to 1.
            finishWith(resultCode == RESULT_OK ? 0 : 1, null);
        }
    }

    private void finishWith(int code, String message) {
        setResult(code, message == null ? null : new Intent().putExtra("result_data", message));
        finish();
    }
}
