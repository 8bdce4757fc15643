/*
 * Two static share helpers. shareWithToken builds the share text from a ServiceHolder and passes
 * it to ShareManager.copyText, returning that call's boolean. launchPlatformApp maps a platform
 * code to a package and starts that app's launch intent as a new task.
 */
package com.velbeno.gifshow.share;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.plugin.kwaitoken.exception.KwaiTokenException;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.manager.ShareManager;

import util.StringUtils;

import token.ServiceHolder;

public final class ShareHelper {
    /**
     * 将分享文案与下载文案（非空时换行拼接）交给 ShareManager 处理。
     */
    public static final boolean shareWithToken(@NotNull ServiceHolder token) {
        // When PatchProxy returns anything other than the PatchProxyResult class marker, that
        // value is returned and the body is skipped.
        Object applyOneRefs = PatchProxy.applyOneRefs(token, null, ShareHelper.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Boolean) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(token, "token");
        String shareMsg = token.mShareMessage;
        // The download text is appended on its own line unless StringUtils.isEmpty reports it
        // empty. For example, "A" plus "B" becomes "A\nB", and "A" with no download text stays
        // "A".
        if (!StringUtils.isEmpty(token.mDownloadMessage)) {
            shareMsg = shareMsg + "\n" + token.mDownloadMessage;
        }
        return ShareManager.getInstance().copyText(shareMsg);
    }

    /**
     * 启动平台对应的应用；平台 5 不做处理，不支持的平台抛出异常。
     */
    public static final void launchPlatformApp(int platform, @NotNull GifshowActivity activity) throws KwaiTokenException {
        if (PatchProxy.applyVoidIntObject(ShareHelper.class, "1", null, platform, activity)) {
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        String packageName = "";
        // Codes 1 and 2 share one package and codes 3 and 4 share another. Code 5 returns without
        // launching anything, and every other code throws with error code 0.
        switch (platform) {
            case 1:
            case 2:
                packageName = "com.tencent.mm";
                break;

            case 3:
            case 4:
                packageName = "com.tencent.mobileqq";
                break;
            case 5:
                return;
            default:
                throw new KwaiTokenException(0, "platform not supported");
        }
        Intent intent = new Intent("android.intent.action.MAIN", null).addCategory("android.intent.category.LAUNCHER");
        PackageManager packageManager = activity.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        // A null launch intent means the package has no launchable activity, so the method returns
        // quietly without throwing.
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(launchIntent);
            } catch (ActivityNotFoundException notFound) {
                // A launch failure is rethrown as error code 1, with the original exception as its
                // cause.
                throw new KwaiTokenException(1, notFound);
            }
        }
    }
}
