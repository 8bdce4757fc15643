/*
 * Shared consumer that ignores the value it receives and shows an info-styled toast from a fixed
 * string resource.
 */
package comment.detail2;

import app.toast.KsToast;

import io.reactivex.functions.Consumer;
import com.kuaishou.llmerchant.R;

public final class ToastConsumer implements Consumer {
    public static final ToastConsumer instance = new ToastConsumer();

    @Override
    public final void accept(Object obj) {
        KsToast.makeTextRes(R.style.toast_style_info, 2131755288);
    }
}
