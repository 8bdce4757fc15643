package views;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The JS child of a KRN modal that tells it how to show: in React Native's own dialog
 * (useOfficialModal) or in the KRN modal fragment.
 */
public class KrnReactModalHostSubView extends FrameLayout {
    private boolean useOfficialModal;

    public KrnReactModalHostSubView(Context context) {
        super(context);
    }

    public void setUseOfficialModal(boolean useOfficialModal) {
        this.useOfficialModal = useOfficialModal;
    }

    public boolean isUseOfficialModal() {
        return useOfficialModal;
    }
}
