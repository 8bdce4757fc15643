/*
 * Builds minimal ShareTarget objects for tests in which only the platform name varies and every
 * other getter returns a fixed constant. A test can hand the result to any code that expects a
 * target and tell targets apart by getPlatformName.
 */
package testing;

import app.share4.ShareTarget;

import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;

/** Share targets for tests. */
public final class ShareTargets {
    private ShareTargets() {
    }

    /** An installed, visible forward target known only by its platform name. */
    public static ShareTarget named(String platformName) {
        return new ShareTarget() {
            @Override public int getVersion() { return 0; }
            @Override public boolean isSupportDirect() { return false; }
            @Override public String getSubtitle() { return ""; }
            @Override public int getStyle() { return 0; }
            // Every target built here reports the same operator, so the platform name is the only
            // thing that differs between them.
            @Override public KwaiOp getOperator() { return KwaiOp.COPY_LINK; }
            @Override public String getText() { return ""; }
            @Override public int getPriority() { return 0; }
            // The package name is null, while the text getters return empty strings.
            @Override public String getPackageName() { return null; }
            @Override public String getTitle() { return ""; }
            @Override public int getPosition() { return 0; }
            @Override public int getOrder() { return 0; }
            @Override public boolean isInstalled() { return true; }
            @Override public boolean isVisible() { return true; }
            @Override public String getShareUrl() { return ""; }
            @Override public String getPlatformName() { return platformName; }
        };
    }
}
