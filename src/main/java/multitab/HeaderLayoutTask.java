package multitab;

import com.kwai.kds.krn.api.page.tabs.KrnMultiTabFragment;

/** Tells the page's layout listener that the header has been measured and laid out. */
public final class HeaderLayoutTask implements Runnable {
    public final KrnMultiTabFragment fragment;

    public HeaderLayoutTask(KrnMultiTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Runnable listener = fragment.layoutListener;
        if (listener != null) {
            listener.run();
        }
    }
}
