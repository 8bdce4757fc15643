/*
 * Two fixed instances describe the QQ share targets, and they differ only in their platform string
 * and operator. The platform string also serves as the title, the share URL, the platform name and
 * the suffix of the "share_" subtitle. Visibility follows installation: each isVisible call asks
 * the package manager for the QQ package afresh, so the answer follows installs and removals while
 * the app runs. Version, priority, position, order and style are fixed values shared by both
 * instances.
 */
package app.share.forward;

import android.content.pm.PackageManager;

import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;

import app.share4.ShareTarget;
import app.util3.ResUtil;

/**
 * The QQ share targets that QQ forwards use when none is given
 * (ForwardShare.Companion.defaultForward): QQ friends (platform "qq2.0") for a local share, QZone
 * ("qzone") otherwise. Both are shared through the QQ app and shown when it is installed.
 */
public final class QqTarget implements ShareTarget {
    /**
     * The package that ForwardShareDefaults aims its send intent at, and the one isInstalled looks
     * up.
     */
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final QqTarget QQ = new QqTarget("qq2.0", KwaiOp.FORWARD_QQ);
    public static final QqTarget QZONE = new QqTarget("qzone", KwaiOp.FORWARD_QZONE);

    private final String mPlatform;
    private final KwaiOp mOperator;

    private QqTarget(String platform, KwaiOp operator) {
        mPlatform = platform;
        mOperator = operator;
    }

    @Override
    public int getVersion() {
        return 6;
    }

    @Override
    public boolean isSupportDirect() {
        return false;
    }

    @Override
    public String getSubtitle() {
        return "share_" + mPlatform;
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public KwaiOp getOperator() {
        return mOperator;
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
        return QQ_PACKAGE;
    }

    @Override
    public String getTitle() {
        return mPlatform;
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
            // Only NameNotFoundException is read as not installed; no extra info flags are
            // requested.
            ResUtil.getAppContext().getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isVisible() {
        return isInstalled();
    }

    @Override
    public String getShareUrl() {
        return mPlatform;
    }

    @Override
    public String getPlatformName() {
        return mPlatform;
    }
}
