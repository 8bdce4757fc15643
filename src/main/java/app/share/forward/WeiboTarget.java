/*
 * Fixed answers for the Weibo target: title, share URL and platform name are all "weibo", the
 * operator is the Weibo forward op, and the text is empty. Installation is probed live through the
 * package manager, and visibility follows that probe.
 */
package app.share.forward;

import android.content.pm.PackageManager;

import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;

import app.share4.ShareTarget;
import app.util3.ResUtil;

import weibo.WeiboShareActivity;

/**
 * The Weibo share target that Weibo forwards use when none is given
 * (PageDurationCalculator.Companion.getDefaultForward): platform "weibo", shown when the Weibo app
 * is installed. Its share type is the Weibo forwards' type, 4.
 */
public final class WeiboTarget implements ShareTarget {
    /**
     * The only instance; the private constructor stops others from being made.
     */
    public static final WeiboTarget INSTANCE = new WeiboTarget();

    private WeiboTarget() {
    }

    @Override
    public int getVersion() {
        return 4;
    }

    @Override
    public boolean isSupportDirect() {
        return false;
    }

    @Override
    public String getSubtitle() {
        return "share_weibo";
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public KwaiOp getOperator() {
        return KwaiOp.FORWARD_WEIBO;
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public String getPackageName() {
        return WeiboShareActivity.WEIBO_PACKAGE;
    }

    @Override
    public String getTitle() {
        return "weibo";
    }

    @Override
    public int getPosition() {
        return 0;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public boolean isInstalled() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means it is installed; flag 0 asks for no extra package details.
            ResUtil.getAppContext().getPackageManager().getPackageInfo(WeiboShareActivity.WEIBO_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isVisible() {
        // No result is cached, so each visibility check repeats the package lookup.
        return isInstalled();
    }

    @Override
    public String getShareUrl() {
        return "weibo";
    }

    @Override
    public String getPlatformName() {
        return "weibo";
    }
}
