/*
 * Declares the tool bridge calls: opening a browser, setting, reading and clearing the clipboard,
 * encrypting and decrypting a string with a key, client logging, entry-tag handling and file
 * CRC32. Several return a result object directly. openBrowser and setClipBoard answer through a
 * BridgeCallback.
 */
package app.bridge5;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import bridge.BridgeCallback;
import bridge.BridgeModule;

import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

import bridgecontext.BridgeContext;

import bridgemodel.CryptResult;
import bridgemodel.EntryTagResult;
import bridgemodel.FileCrc32Result;
import bridgemodel.OpenBrowserParams;

public interface ToolBridge extends BridgeModule {

    @Override
    @NonNull
    String getNamespace();

    @BridgeMethod(value = "openBrowser")
    void openBrowser(Context context, @BridgeParam OpenBrowserParams params, BridgeCallback<Object> callback);

    /**
     * The clipboard write reports back through its callback, while getClipBoard returns the text
     * directly under the key text.
     */
    @BridgeMethod(value = "setClipBoard")
    void setClipBoard(@BridgeParam("text") String text, BridgeCallback<Object> callback);

    @BridgeMethod(value = "getClipBoard", returnKey = "text")
    String getClipBoard();

    @BridgeMethod(value = "clearClipBoard")
    void clearClipBoard();

    /**
     * decrypt and encrypt share the same content-and-key signature, and both return a CryptResult.
     */
    @BridgeMethod(value = "decrypt")
    CryptResult decrypt(@BridgeParam("content") String content, @BridgeParam("key") String key);

    @BridgeMethod(value = "encrypt")
    CryptResult encrypt(@BridgeParam("content") String content, @BridgeParam("key") String key);

    @BridgeMethod(value = "setClientLog", notifySuccess = true)
    void setClientLog(BridgeContext bridgeContext, Activity c, @BridgeParam String eventInfoStr);

    void openPage(Activity c, String page, boolean pop);

    @BridgeMethod(value = "handleEntryTag")
    EntryTagResult handleEntryTag(BridgeContext bridgeContext, @BridgeParam String rerUrl);

    @BridgeMethod(value = "getFileCRC32")
    FileCrc32Result getFileCRC32(@BridgeParam("filePath") String filePath);
}
