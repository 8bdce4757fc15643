package jankhost;

import com.kuaishou.krn.apm.JsJankModel;

/** The KRN host's JS jank reporting. */
public final class JsJankHost {

    private JsJankHost() {
    }

    /** Takes each JS jank that a page's upload task hands on. */
    public interface Listener {
        void onJsJank(JsJankModel model);
    }
}
