/*
 * Shows the copy-link success toast for a CopyLinkOperation. It is posted to the host's main
 * handler and uses the operation's customText, or the default success text when that is null.
 */
package app.share2;

import com.kwai.robust.PatchProxy;

import app.share5.CopyLinkTexts;
import app.toast.KsToast;
import com.kuaishou.llmerchant.R;

public final class ShowToastTask implements Runnable {
        public final CopyLinkOperation owner;

        @Override
        public final void run() {
            if (PatchProxy.applyVoid(this, ShowToastTask.class, "1")) {
                return;
            }
            String text = this.owner.customText;
            if (text == null) {
                text = CopyLinkTexts.defaultSuccessText();
            }
            KsToast.makeText(R.style.toast_style_info, text);
        }

        public ShowToastTask(CopyLinkOperation copyLinkOperation) {
            this.owner = copyLinkOperation;
        }
    }
