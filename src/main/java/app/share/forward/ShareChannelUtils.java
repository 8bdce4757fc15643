/*
 * Each member body takes the WechatForward first and calls sibling steps through the forward, so a
 * forward that overrides one step, such as toShareInfo or thumbnailBytes, changes every message
 * built from it. A message starts from the model's image source. toShareInfo supplies the texts
 * and link, message adds the cover thumbnail, and each build method picks the media object.
 * sendMessage checks the installed WeChat through ensureApi before sending. shareMessage and
 * prepareShare wrap sending in an Observable that sends on subscription and emits the model, or
 * reports a thrown IOException as an error.
 */
package app.share.forward;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import app.model.CoverRequest;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import settings.MessageSettings;

import sharebase.ShareCallback;

/**
 * The bodies of WechatForward's members, each taking the forward first: WeChat messages built
 * from the share model's image source for the forward's target, and sent through the WeChat
 * OpenSDK to chats (scene 0) or moments (scene 1).
 */
public final class ShareChannelUtils {
    /** The WeChat limit on a message thumbnail's side, in pixels. */
    private static final int THUMB_SIZE = 150;

    private ShareChannelUtils() {
    }

    /** Moments for the "timeline" target, chats otherwise. */
    static int sceneOf(WechatForward forward) {
        // Only the platform name "timeline" selects moments; every other target, including
        // "weixin_wow", goes to chats.
        return "timeline".equals(forward.getForward().getPlatformName())
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    }

    /**
     * Never returns null: a missing source becomes an empty one, so later field reads see nulls
     * instead of throwing.
     */
    public static CoverRequest.ShareImageSource toShareInfo(WechatForward forward, OperationModel model) {
        CoverRequest.ShareImageSource source = model.findImageSource(forward.getForward());
        return source != null ? source : new CoverRequest.ShareImageSource();
    }

    public static String extractUrl(WechatForward forward, CoverRequest.ShareImageSource source) {
        // A null link becomes the empty string, so message objects never get a null URL from here.
        return source.mShareUrl != null ? source.mShareUrl : "";
    }

    /** The level of WeChat the forward's target needs (moments and WOW need newer clients). */
    public static int getSupportApiLevel(WechatForward forward) {
        // ensureApi compares these levels with getWXAppSupportAPI. Targets other than "timeline"
        // and "weixin_wow" get 0, which any installed client passes.
        String platform = forward.getForward().getPlatformName();
        if ("timeline".equals(platform)) {
            return 553779201;
        }
        return "weixin_wow".equals(platform) ? 620954112 : 0;
    }

    /** The API, once WeChat is installed and at least at the given level. */
    public static IWXAPI ensureApi(WechatForward forward, IWXAPI api, Context context, int level, String appId)
            throws IOException {
        // The install check comes before the level check, so each failure carries its own message.
        // Both surface as IOException, which shareMessage's Observable reports as an error.
        if (!api.isWXAppInstalled()) {
            throw new IOException("WeChat is not installed");
        }
        if (api.getWXAppSupportAPI() < level) {
            throw new IOException("WeChat is too old");
        }
        return api;
    }

    /** A thumbnail of the image, its longer side at most THUMB_SIZE, as JPEG bytes. */
    public static byte[] thumbnailBytes(WechatForward forward, File file) {
        // Returns null for a missing file or one BitmapFactory cannot decode, and message() then
        // stores that null as thumbData.
        if (file == null || !file.exists()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        // The scale is capped at 1, so small images keep their size. A 600x300 cover gives scale
        // 150/600 = 0.25 and a 150x75 thumbnail; after rounding, each side stays at least 1 pixel.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    public static byte[] fileBytes(WechatForward forward, File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            // A read failure yields null instead of an exception, so buildEmojiMessage can end up
            // with null emoji data.
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /** A content link to the file that WeChat is allowed to read. */
    public static String cacheFileUrl(WechatForward forward, File file, Context context) {
        // The authority is the package name plus ".fileprovider" and must match a FileProvider the
        // app declares. getUriForFile throws IllegalArgumentException for a file outside that
        // provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        context.grantUriPermission("com.tencent.mm", uri, 1);
        return uri.toString();
    }

    private static WXMediaMessage message(WechatForward forward, WXMediaMessage.IMediaObject object,
            OperationModel model) {
        // Shared by the media builders: title and description come from the image source, and the
        // thumbnail from the cover. buildTextMessage does not go through here, so text messages
        // carry no thumbnail.
        CoverRequest.ShareImageSource source = forward.toShareInfo(model);
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = source.mTitle;
        message.description = source.mSubTitle;
        message.thumbData = forward.thumbnailBytes(model.getCover());
        return message;
    }

    public static WXMediaMessage buildWebpageMessage(WechatForward forward, OperationModel model) {
        return message(forward, new WXWebpageObject(forward.extractUrl(forward.toShareInfo(model))), model);
    }

    public static WXMediaMessage buildImageMessage(WechatForward forward, OperationModel model) {
        WXImageObject image = new WXImageObject();
        File cover = model.getCover();
        // With no cover, the image object is left without a path.
        if (cover != null) {
            image.imagePath = cover.getAbsolutePath();
        }
        return message(forward, image, model);
    }

    public static WXMediaMessage buildVideoMessage(WechatForward forward, OperationModel model) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = forward.extractUrl(forward.toShareInfo(model));
        return message(forward, video, model);
    }

    public static WXMediaMessage buildMusicMessage(WechatForward forward, OperationModel model) {
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = forward.extractUrl(forward.toShareInfo(model));
        return message(forward, music, model);
    }

    /** The share message, or the title and link when there is none. */
    public static WXMediaMessage buildTextMessage(WechatForward forward, OperationModel model) {
        CoverRequest.ShareImageSource source = forward.toShareInfo(model);
        // The share message wins when present. Otherwise title "T" with link "u" gives "T\nu";
        // with no title it is just "u", or "" when the link is missing too.
        String text = source.mShareMessage != null ? source.mShareMessage
                : (source.mTitle != null ? source.mTitle + "\n" : "") + forward.extractUrl(source);
        WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
        // The description repeats the same text.
        message.description = text;
        return message;
    }

    public static WXMediaMessage buildEmojiMessage(WechatForward forward, OperationModel model) {
        WXEmojiObject emoji = new WXEmojiObject();
        // Uses the cover's raw bytes, not a scaled thumbnail.
        emoji.emojiData = forward.fileBytes(model.getCover());
        return message(forward, emoji, model);
    }

    public static WXMiniProgramObject buildMiniProgramObject(WechatForward forward,
            CoverRequest.ShareImageSource source) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        // Only the webpage URL is set on the mini program object.
        program.webpageUrl = forward.extractUrl(source);
        return program;
    }

    public static WXMediaMessage buildMiniProgramMessage(WechatForward forward, OperationModel model) {
        return message(forward, forward.buildMiniProgramObject(forward.toShareInfo(model)), model);
    }

    public static WXMediaMessage buildMessageWithSettings(WechatForward forward, OperationModel model,
            MessageSettings settings) {
        // Starts from the webpage message, then each non-null setting replaces the link, title or
        // description. Null settings keep the model's values, and the cover thumbnail stays either
        // way.
        WXMediaMessage message = forward.buildWebpageMessage(model);
        if (settings.mUrl != null) {
            message.mediaObject = new WXWebpageObject(settings.mUrl);
        }
        if (settings.mTitle != null) {
            message.title = settings.mTitle;
        }
        if (settings.mDescription != null) {
            message.description = settings.mDescription;
        }
        return message;
    }

    /** Sends the message to the scene; the callback is told the link it went out with. */
    public static void sendMessage(WechatForward forward, WXMediaMessage message, int scene, String transaction,
            ShareCallback callback, KwaiOperator operator) throws IOException {
        WechatForward.Companion companion = WechatForward.Companion.INSTANCE;
        // ensureApi throws before anything is sent when WeChat is missing or below the forward's
        // level.
        IWXAPI api = forward.ensureApi(companion.getApi(), operator.getActivity(), forward.getSupportApiLevel(),
                companion.getAppId());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the tag, or "share" when the tag is null, followed by the current
        // time in milliseconds.
        req.transaction = (transaction != null ? transaction : "share") + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // On refusal the callback hears onCancel and the caller still gets an IOException. A
        // callback is told onCancel on refusal and onResult only after a successful send.
        if (!api.sendReq(req)) {
            if (callback != null) {
                callback.onCancel();
            }
            throw new IOException("WeChat refused the message");
        }
        if (callback != null) {
            // The result is the link for webpage messages and null for every other media type.
            callback.onResult(message.mediaObject instanceof WXWebpageObject
                    ? ((WXWebpageObject) message.mediaObject).webpageUrl : null);
        }
    }

    public static void shareWebpage(WechatForward forward, String title, String description, String url,
            ShareCallback callback, KwaiOperator operator) throws IOException {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        // Sends to the forward's scene under the "webpage" tag.
        forward.sendMessage(message, sceneOf(forward), "webpage", callback, operator);
    }

    /** Sends the message to the forward's scene, then emits the model. */
    public static Observable<OperationModel> shareMessage(WechatForward forward, WXMediaMessage message,
            KwaiOperator operator, String tag) {
        // Sends on subscription, on whatever thread subscribes, with the tag as the transaction
        // prefix and no callback.
        return Observable.fromCallable(() -> {
            forward.sendMessage(message, sceneOf(forward), tag, null, operator);
            return operator.getModel();
        });
    }

    /** Sends a webpage card of the title, description and link, then emits the model. */
    public static Observable<OperationModel> prepareShare(WechatForward forward, String title, String description,
            KwaiOperator operator, String url) {
        return Observable.fromCallable(() -> {
            // Works like shareMessage, but for a webpage card built from the given texts. Note
            // that shareWebpage takes title, description and url in that order, while this method
            // receives the url last.
            forward.shareWebpage(title, description, url, null, operator);
            return operator.getModel();
        });
    }
}
