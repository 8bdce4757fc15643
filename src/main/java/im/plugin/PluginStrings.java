/*
 * Supplies the title of the IM plugin from string resources; ImPluginInstaller uses it for the
 * loading page title and for the failure toast.
 */
package im.plugin;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.util3.ResUtil;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PluginStrings {

    @NotNull
    public static final String getImPluginTitle() {
        Object apply = PatchProxy.apply(null, PluginStrings.class, "2");
        // Any result other than the PatchProxyResult.class sentinel is returned as the title
        // instead of the resource string.
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String title = ResUtil.getString2(R.string.im_excellence_plugin);
        Intrinsics.checkNotNullExpressionValue(title, "string(...)");
        return title;
    }
}
