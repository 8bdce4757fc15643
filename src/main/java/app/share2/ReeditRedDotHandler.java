/*
 * Reacts to share panel taps before ClickHandler forwards them to its listener. It parses the
 * tapped item's action URL into a path. Live-promotion taps return at once, the first "more" tap
 * only sets redDotShown, and an edit-photo tap updates a stored red-dot preference.
 */
package app.share2;

import android.content.SharedPreferences;
import android.view.View;

import com.kwai.robust.PatchProxy;

import app.prefs2.PreferenceHolder;
import prefs.EditorCommitter;
import app.share3.ShareExtras;
import app.share3.ShareOperation;
import app.share4.ShareElement;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class ReeditRedDotHandler extends ClickHandler<ShareOperation> {
    
    public boolean redDotShown;

    public ReeditRedDotHandler(@NotNull Function3 listener) {
        super(listener);
    }

    @Override
    public void onItemClick(ShareOperation shareOperation, View view, int i) {
        if (PatchProxy.applyVoidObjectObjectInt(ReeditRedDotHandler.class, "1", this, shareOperation, view, i)) {
            return;
        }
        Intrinsics.checkNotNullParameter(shareOperation, "op");
        Intrinsics.checkNotNullParameter(view, "view");
        String mActionUrl = shareOperation.getPanel().mActionUrl;
        // Throws if the panel has no action URL, before any path comparison.
        Intrinsics.checkNotNullExpressionValue(mActionUrl, "mActionUrl");
        String path = new ShareExtras(mActionUrl).getPath();
        ShareElement.ShareElementCompanion companion = ShareElement.Companion;
        Objects.requireNonNull(companion);
        // This returns from onItemClick only; the listener still runs afterwards in
        // ClickHandler.invoke.
        if (Intrinsics.areEqual(ShareElement.LIVE_PROMOTION.getActionUrl(), path)) {
            return;
        }
        // Once redDotShown is true, later "more" taps fall through to the edit-photo comparison.
        if (!redDotShown && Intrinsics.areEqual("more", path)) {
            redDotShown = true;
        } else if (Intrinsics.areEqual(companion.getEditPhoto().getActionUrl(), path)) {
            if (!PatchProxy.applyVoidOneRefs(view, this, ReeditRedDotHandler.class, "2")) {
                SharedPreferences preferences = PreferenceHolder.preferences;
                // A missing key reads as true. The body therefore runs on the first edit-photo
                // tap, writes false, and is skipped afterwards while that stored false remains.
                if (preferences.getBoolean("is_need_show_reedit_music_red_dot", true)) {
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putBoolean("is_need_show_reedit_music_red_dot", false);
                    EditorCommitter.commit(edit);
                    // The red_dot child is looked up inside the tapped view; if the view has none,
                    // nothing is changed.
                    View findViewById = view.findViewById(com.kuaishou.llmerchant.R.id.red_dot);
                    if (findViewById != null) {
                        findViewById.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
