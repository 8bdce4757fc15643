package emptystate;

import android.view.View;

import com.kwai.library.widget.emptyview.KwaiEmptyStateView;

import krncontext.PageContext;

/** Fills a KRN page's error view with the failure and shows it. */
public final class EmptyStateBinder {
    public static final EmptyStateBinder INSTANCE = new EmptyStateBinder();

    private EmptyStateBinder() {
    }

    public void bind(KwaiEmptyStateView view, Throwable error, PageContext context) {
        String message = error == null ? null : error.getMessage();
        view.setMessage(message == null || message.isEmpty() ? "Loading failed" : message);
        view.setVisibility(View.VISIBLE);
    }
}
