/*
 * Adapts a WeChat share target to ShareTarget by deriving its members from abstract per-target
 * fields that subclasses supply. Version, style, priority and position are fixed at 0 and direct
 * sharing is off. Subtitle, operator, order, title and share URL forward to the subclass's event
 * key, op, platform id and platform name, and installation is asked of the WeChat forward
 * companion.
 */
package app.share.forward;

import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;

import app.share4.ShareTarget;

/**
 * The WeChat share targets (WechatForward.Companion's chats, moments and WOW): ShareTarget's
 * members made from each target's own platform fields. A target is installed when WeChat is.
 */
public abstract class WechatTarget implements ShareTarget {
    public abstract int getPlatformId();

    public abstract boolean isSelected();

    public abstract String getShareEventKey();

    public abstract int getShareType();

    public abstract int getIconRes();

    public abstract int getNameRes();

    public abstract int getDisplayGroup();

    public abstract KwaiOp getKwaiOp();

    public abstract boolean isHighlighted();

    public abstract String getChannel();

    public abstract String getPlatformTag();

    public abstract boolean isSupported();

    public abstract String getDisplayName();

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public boolean isSupportDirect() {
        return false;
    }

    @Override
    public String getSubtitle() {
        // The subtitle is the subclass's share event key, not a display string.
        return getShareEventKey();
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public KwaiOp getOperator() {
        return getKwaiOp();
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public String getTitle() {
        return getPlatformName();
    }

    @Override
    public int getPosition() {
        return 0;
    }

    @Override
    public int getOrder() {
        // The platform id doubles as the order value.
        return getPlatformId();
    }

    @Override
    public boolean isInstalled() {
        // Unless a subclass overrides this, all WeChat targets share this one check, so they are
        // installed or not together.
        return WechatForward.Companion.INSTANCE.isWechatInstalled();
    }

    @Override
    public boolean isVisible() {
        return isAvailable();
    }

    @Override
    public String getShareUrl() {
        return getPlatformName();
    }
}
