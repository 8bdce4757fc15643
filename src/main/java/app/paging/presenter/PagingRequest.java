/*
 * View holder that carries a PagingPresenter, built with null base arguments.
 */
package app.paging.presenter;

import viewholder.ViewHolderBase;

public final class PagingRequest<T> extends ViewHolderBase {
    public PagingPresenter<T> presenter;

    protected PagingRequest() {
        super(null, null);
    }
}
