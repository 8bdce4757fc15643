package holder;

import krncontext.PageContext;

/** Wraps a KRN page context for callers outside KRN; holds null for any other context. */
public class ContextHolder {
    public final PageContext pageContext;

    public ContextHolder(PageContext pageContext) {
        this.pageContext = pageContext;
    }
}
