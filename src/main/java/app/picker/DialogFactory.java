/*
 * Creates a dialog object that shows no UI. Its builder setters are chained no-ops except the
 * positive-button one, and show() runs that positive listener at once, as if the user had
 * confirmed.
 */
package app.picker;

import android.app.Activity;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;


public class DialogFactory implements DialogBuilder {
    @Override
    public DialogBuilder.Dialog create(Activity activity) {
        // A return value other than PatchProxyResult.class means PatchProxy handled the call, and
        // that value is returned as the dialog instead of the stub.
        Object applyOneRefs = PatchProxy.applyOneRefs(activity, this, DialogFactory.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (DialogBuilder.Dialog) applyOneRefs;
        }
        return new DialogBuilder.Dialog() {
            public View.OnClickListener clickListener;

            @Override
            public DialogBuilder.Dialog setCancelListener(View.OnClickListener onClickListener) {
                return this;
            }

            @Override
            public DialogBuilder.Dialog setNegativeButton(CharSequence charSequence, View.OnClickListener onClickListener) {
                return this;
            }

            @Override
            public DialogBuilder.Dialog setPositiveButton(CharSequence charSequence, View.OnClickListener onClickListener) {
                // Only this listener is stored; a second call replaces the first.
                this.clickListener = onClickListener;
                return this;
            }

            @Override
            public DialogBuilder.Dialog setSubtitle(String subtitle) {
                return this;
            }

            @Override
            public DialogBuilder.Dialog setTitle(String title) {
                return this;
            }

            @Override
            public void show() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                // The listener receives a null View, so it must not use its argument; with no
                // positive button set, show() does nothing.
                View.OnClickListener onClickListener = this.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(null);
                }
            }
        };
    }
}
