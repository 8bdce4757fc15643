/*
 * Carries out page tool calls: opening an address in an outside app, writing the clipboard,
 * encrypting and decrypting text, opening a web page and computing a file's CRC32. Clipboard reads
 * and clears and client logs go to one LegacyBridgeImpl instance held by this object. Synchronous
 * calls return a result or throw, while openBrowser and setClipBoard answer through the callback.
 */
package app.bridge5;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.WebViewLauncher;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.zip.CRC32;

import bridge.BridgeCallback;
import bridgecontext.BridgeContext;
import bridgemodel.CryptResult;
import bridgemodel.EntryTagResult;
import bridgemodel.FileCrc32Result;
import bridgemodel.OpenBrowserParams;
import crypto.CipherHelper;
import env.AppEnvironment;
import jsbridge.LegacyBridgeImpl;

/**
 * The "tool" namespace's browser, clipboard, encryption, client log, page and file checksum calls
 * (the rest of the namespace is com.kwai.bridge.common.KwaiBridgeHandler); clipboard reads and
 * client logs as the platform namespace does them.
 */
public class ToolBridgeImpl implements ToolBridge {

    /** Error code for an address that no app on the device opens. */
    public static final int ERROR_NO_BROWSER = 300;

    private final LegacyBridgeImpl legacy = new LegacyBridgeImpl();

    @NonNull
    @Override
    public String getNamespace() {
        return ToolHelper.getNamespace(this);
    }

    @Override
    public void openBrowser(Context context, OpenBrowserParams params, BridgeCallback<Object> callback) {
        // A null params or url becomes an empty address, which still meets the resolve check
        // below.
        String url = params == null || params.mUrl == null ? "" : params.mUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-activity context needs a new task, else Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Checking for a handler first turns an address nothing opens into an error callback
        // instead of an ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            callback.onError(ERROR_NO_BROWSER, "no browser opens " + url);
            return;
        }
        context.startActivity(intent);
        callback.onSuccess(null);
    }

    /**
     * A null text is stored as an empty string under an empty label, and success is reported at
     * once.
     */
    @Override
    public void setClipBoard(String text, BridgeCallback<Object> callback) {
        ((ClipboardManager) AppEnvironment.appContext.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", text == null ? "" : text));
        callback.onSuccess(null);
    }

    @Override
    public String getClipBoard() {
        return legacy.getClipBoard();
    }

    @Override
    public void clearClipBoard() {
        legacy.clearClipBoard();
    }

    /** The app's config cipher (AES, Base64 text) under the page's key. */
    @Override
    public CryptResult decrypt(String content, String key) {
        return crypt(false, content, key);
    }

    @Override
    public CryptResult encrypt(String content, String key) {
        return crypt(true, content, key);
    }

    /**
     * The flag picks CipherHelper.encrypt or decrypt, each given the key first and the content
     * second.
     */
    private static CryptResult crypt(boolean encrypt, String content, String key) {
        CryptResult result = new CryptResult();
        try {
            result.mResult = encrypt ? CipherHelper.encrypt(key, content) : CipherHelper.decrypt(key, content);
        } catch (Exception e) {
            // Every exception from the cipher becomes an IllegalArgumentException naming the
            // direction and keeping the cause.
            throw new IllegalArgumentException((encrypt ? "encrypt" : "decrypt") + " failed: " + e, e);
        }
        return result;
    }

    @Override
    public void setClientLog(BridgeContext bridgeContext, Activity c, String eventInfoStr) {
        legacy.setClientLog(bridgeContext, c, eventInfoStr);
    }

    /** Opens the page on a new web page; pop closes the current one. */
    @Override
    public void openPage(Activity c, String page, boolean pop) {
        // The new page is launched first, so with pop set the current activity finishes only after
        // the next has been started.
        WebViewLauncher.open(c, KwaiYodaWebViewActivity.intentBuilder(c, page).build());
        if (pop) {
            c.finish();
        }
    }

    /** Nothing in the app keeps entry tags, so the page's tag can't be handled here. */
    @Override
    public EntryTagResult handleEntryTag(BridgeContext bridgeContext, String rerUrl) {
        // Every call throws, so a page gets a failure rather than an empty result.
        throw new UnsupportedOperationException("handleEntryTag not supported");
    }

    @Override
    public FileCrc32Result getFileCRC32(String filePath) {
        CRC32 crc = new CRC32();
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(filePath)) {
            // read returns -1 at end of file, and each pass feeds only the n bytes just read, so a
            // short last chunk adds no stale buffer bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                crc.update(buffer, 0, n);
            }
        } catch (IOException e) {
            // A missing or unreadable file surfaces unchecked, since the method cannot declare
            // IOException.
            throw new UncheckedIOException(e);
        }
        FileCrc32Result result = new FileCrc32Result();
        // getValue gives the unsigned 32-bit checksum in a long, from 0 to 4294967295.
        result.mCrc32 = crc.getValue();
        return result;
    }
}
