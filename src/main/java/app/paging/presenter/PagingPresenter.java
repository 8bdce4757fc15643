/*
 * Presenter that ties a list page component to its own lifecycle: binding registers a
 * PagingStateCopier so the component's state receives this presenter's items, page number,
 * request, state owner and last item, unbinding releases it, and destroy tears the component down.
 */
package app.paging.presenter;

import app.page.list.ListPageBase;
import app.page.list.ListPageComponent;

import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.List;

import viewholder.ViewHolderBase;

public final class PagingPresenter<T> extends PresenterV2 {
    public ListPageComponent<?, T> dataSource;
    public ListPageBase pageRequest;
    public List<Object> items;
    public int pageNum;
    public ViewHolderBase.StateOwner stateOwner;
    public T lastItem;

    public PagingPresenter(ListPageComponent<?, T> dataSource) {
        if (PatchProxy.applyVoidOneRefs(dataSource, this, PagingPresenter.class, "1")) {
            return;
        }
        this.dataSource = dataSource;
    }


    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, PagingPresenter.class, "3")) {
            return;
        }
        // A new copier is made on each bind; it reads the presenter's fields at each data event,
        // so later field changes appear in the next copy.
        dataSource.bind(new PagingStateCopier(this));
    }

    @Override
    public void onUnbind() {
        if (PatchProxy.applyVoid(this, PagingPresenter.class, "5")) {
            return;
        }
        dataSource.unbind();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, PagingPresenter.class, "4")) {
            return;
        }
        dataSource.destroy();
    }
}
